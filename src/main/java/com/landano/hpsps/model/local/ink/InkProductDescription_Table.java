/*
 * Declares the four column properties of the product description table and looks a property up by
 * column name. getAllColumnProperties returns them as id, identifier, lang, text, matching the
 * binding order used by the adapter and container. PROPERTY_CONVERTER routes name lookups to
 * getProperty.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class InkProductDescription_Table {

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

        public final IProperty fromName(String name) {
            return InkProductDescription_Table.getProperty(name);
        }
    };

    public static final IntProperty id = new IntProperty(InkProductDescription.class, "id");
    public static final Property<String> identifier = new Property<>(InkProductDescription.class, "identifier");
    public static final Property<String> lang = new Property<>(InkProductDescription.class, "lang");
    public static final Property<String> text = new Property<>(InkProductDescription.class, "text");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, identifier, lang, text};
    }

    public static BaseProperty getProperty(String columnName) {
        // The name is quoted first because each branch compares against a backtick-quoted name.
        // Every case constant is the hashCode of the name checked inside it, and equals rules out
        // other names with the same hash. Anything that matches none of the four columns reaches
        // the IllegalArgumentException.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName.hashCode()) {
            case -1443829806:
                if (quotedName.equals("`lang`")) {
                    return lang;
                }
                break;
            case -1436312461:
                if (quotedName.equals("`text`")) {
                    return text;
                }
                break;
            case 2964037:
                if (quotedName.equals("`id`")) {
                    return id;
                }
                break;
            case 875228279:
                if (quotedName.equals("`identifier`")) {
                    return identifier;
                }
                break;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

}
