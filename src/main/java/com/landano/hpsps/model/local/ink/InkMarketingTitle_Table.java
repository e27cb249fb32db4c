/*
 * Holds the column properties of the marketing title table and resolves a column name to its
 * property. getAllColumnProperties returns them in the order id, identifier, lang, text, which is
 * the order the binding code uses. PROPERTY_CONVERTER hands every name lookup to getProperty.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class InkMarketingTitle_Table {

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

        public final IProperty fromName(String name) {
            return InkMarketingTitle_Table.getProperty(name);
        }
    };

    public static final IntProperty id = new IntProperty(InkMarketingTitle.class, "id");
    public static final Property<String> identifier = new Property<>(InkMarketingTitle.class, "identifier");
    public static final Property<String> lang = new Property<>(InkMarketingTitle.class, "lang");
    public static final Property<String> text = new Property<>(InkMarketingTitle.class, "text");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, identifier, lang, text};
    }

    public static BaseProperty getProperty(String columnName) {
        // The comparisons below use backtick-quoted names, so the input goes through quoteIfNeeded
        // first. Each case value is the hashCode of the name tested inside it: the switch narrows
        // the choice and equals confirms it. A name that matches none of the four, including one
        // that only shares a hash, falls through to the exception.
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
