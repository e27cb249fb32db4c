/*
 * Declares one typed property per column of the `inks` table and maps column names back to those
 * properties. Query code uses the properties to name columns. getProperty and PROPERTY_CONVERTER
 * turn a name string into its property, and getAllColumnProperties lists all fifteen in the order
 * Ink_Container binds them.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties of the {@code inks} table backing {@link Ink}.
 */
public final class Ink_Table {
    /**
     * id and decap_time are IntProperty, so conditions on them take int values; the other thirteen
     * are String properties.
     */
    public static final IntProperty id = new IntProperty(Ink.class, "id");
    public static final Property<String> identifier = new Property<String>(Ink.class, "identifier");
    public static final Property<String> sku = new Property<String>(Ink.class, "sku");
    public static final Property<String> marketing_title_identifier = new Property<String>(Ink.class, "marketing_title_identifier");
    public static final Property<String> marketing_text_identifier = new Property<String>(Ink.class, "marketing_text_identifier");
    public static final IntProperty decap_time = new IntProperty(Ink.class, "decap_time");
    public static final Property<String> decap_time_comparator = new Property<String>(Ink.class, "decap_time_comparator");
    public static final Property<String> image_name_2x = new Property<String>(Ink.class, "image_name_2x");
    public static final Property<String> image_name_3x = new Property<String>(Ink.class, "image_name_3x");
    public static final Property<String> msds_url = new Property<String>(Ink.class, "msds_url");
    public static final Property<String> data_sheet_name = new Property<String>(Ink.class, "data_sheet_name");
    public static final Property<String> thumbnail_name_2x = new Property<String>(Ink.class, "thumbnail_name_2x");
    public static final Property<String> thumbnail_name_3x = new Property<String>(Ink.class, "thumbnail_name_3x");
    public static final Property<String> product_description_identifier = new Property<String>(Ink.class, "product_description_identifier");
    public static final Property<String> product_short_description_identifier = new Property<String>(Ink.class, "product_short_description_identifier");
    /**
     * Lets a BaseContentProvider resolve a column name to a property. It delegates to getProperty,
     * so an unknown name throws there as well.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return Ink_Table.getProperty(propertyName);
        }
    };
    
    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     * The order matches parameter positions 1 to 15 in Ink_Container.bindToInsertStatement.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{
        id,
        identifier,
        sku,
        marketing_title_identifier,
        marketing_text_identifier,
        decap_time,
        decap_time_comparator,
        image_name_2x,
        image_name_3x,
        msds_url,
        data_sheet_name,
        thumbnail_name_2x,
        thumbnail_name_3x,
        product_description_identifier,
        product_short_description_identifier};
    }
    
    public static BaseProperty getProperty(String columnName) {
        // Wraps the name in backticks unless it is already quoted, so "sku" and "`sku`" both reach
        // the "`sku`" case. The switch is case-sensitive, so "SKU" falls through to the default.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
            return id;
            case "`identifier`":
            return identifier;
            case "`sku`":
            return sku;
            case "`marketing_title_identifier`":
            return marketing_title_identifier;
            case "`marketing_text_identifier`":
            return marketing_text_identifier;
            case "`decap_time`":
            return decap_time;
            case "`decap_time_comparator`":
            return decap_time_comparator;
            case "`image_name_2x`":
            return image_name_2x;
            case "`image_name_3x`":
            return image_name_3x;
            case "`msds_url`":
            return msds_url;
            case "`data_sheet_name`":
            return data_sheet_name;
            case "`thumbnail_name_2x`":
            return thumbnail_name_2x;
            case "`thumbnail_name_3x`":
            return thumbnail_name_3x;
            case "`product_description_identifier`":
            return product_description_identifier;
            case "`product_short_description_identifier`":
            return product_short_description_identifier;
            default:
            // An unknown name, including a column of a different table, throws here instead of
            // returning null.
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
