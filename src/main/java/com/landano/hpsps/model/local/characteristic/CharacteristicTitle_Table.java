/*
 * Holds the four column properties of ink_characteristic_titles for typed queries, plus the column
 * order used when binding. It also provides a name lookup that backs PROPERTY_CONVERTER.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CharacteristicTitle_Table {
    /**
     * Forwards to getProperty, so an unknown name throws IllegalArgumentException.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return CharacteristicTitle_Table.getProperty(columnName);
        }
    };
    public static final IntProperty id = new IntProperty(CharacteristicTitle.class, "id");
    public static final Property<String> identifier = new Property<>(CharacteristicTitle.class, "identifier");
    public static final Property<String> lang = new Property<>(CharacteristicTitle.class, "lang");
    public static final Property<String> text = new Property<>(CharacteristicTitle.class, "text");

    /**
     * Builds a new array on each call, and insert statements bind in this order of id, identifier,
     * lang, text.
     */
    public final static IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, identifier, lang, text};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quotes the name before matching, so "lang" and "`lang`" both resolve to lang. Any other
        // name, for example "language", throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`identifier`":
                return identifier;
            case "`lang`":
                return lang;
            case "`text`":
                return text;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
