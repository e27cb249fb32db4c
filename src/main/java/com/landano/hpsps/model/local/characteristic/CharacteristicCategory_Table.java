/*
 * Defines the column properties of ink_characteristic_categories for typed queries, and resolves a
 * column name to its property. getAllColumnProperties fixes the column order that the container's
 * statement binding follows. getProperty backs PROPERTY_CONVERTER, so a content provider can turn
 * a column name into a property.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CharacteristicCategory_Table {
    /**
     * Delegates to getProperty, so an unknown name throws the same IllegalArgumentException.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String columnName) {
            return CharacteristicCategory_Table.getProperty(columnName);
        }
    };
    public static final Property<Boolean> allows_multiple_selection = new Property<>(CharacteristicCategory.class, "allows_multiple_selection");
    public static final IntProperty id = new IntProperty(CharacteristicCategory.class, "id");
    public static final Property<String> identifier = new Property<>(CharacteristicCategory.class, "identifier");
    public static final IntProperty sort_order = new IntProperty(CharacteristicCategory.class, "sort_order");
    public static final Property<String> title_identifier = new Property<>(CharacteristicCategory.class, "title_identifier");

    /**
     * Builds a new array on each call. The statement slots follow this order, not the declaration
     * order of the fields above.
     */
    public final static IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, identifier, title_identifier, allows_multiple_selection, sort_order};
    }

    public static BaseProperty getProperty(String columnName) {
        // The name is quoted before matching, so "sort_order" becomes "`sort_order`" and hits the
        // last case. Field names such as "sortOrder" match no case and throw.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`identifier`":
                return identifier;
            case "`title_identifier`":
                return title_identifier;
            case "`allows_multiple_selection`":
                return allows_multiple_selection;
            case "`sort_order`":
                return sort_order;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
