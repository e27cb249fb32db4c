/*
 * Declares typed properties for the result columns that fill QueryInk, one per data field, so
 * queries can name and alias columns through a property instead of a raw string. The title, text
 * and description columns have no _identifier suffix. That matches the resolved text fields of
 * QueryInk rather than the identifier columns in Ink_Table.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class QueryInk_QueryModel {
    public static final Property<String> identifier = new Property<String>(QueryInk.class, "identifier");
    public static final Property<String> sku = new Property<String>(QueryInk.class, "sku");
    public static final Property<String> marketing_title = new Property<String>(QueryInk.class, "marketing_title");
    public static final Property<String> marketing_text = new Property<String>(QueryInk.class, "marketing_text");
    /**
     * decap_time is the only IntProperty here, matching the int decapTime field in QueryInk.
     */
    public static final IntProperty decap_time = new IntProperty(QueryInk.class, "decap_time");
    public static final Property<String> decap_time_comparator = new Property<String>(QueryInk.class, "decap_time_comparator");
    public static final Property<String> image_name_2x = new Property<String>(QueryInk.class, "image_name_2x");
    public static final Property<String> image_name_3x = new Property<String>(QueryInk.class, "image_name_3x");
    public static final Property<String> msds_url = new Property<String>(QueryInk.class, "msds_url");
    public static final Property<String> data_sheet_name = new Property<String>(QueryInk.class, "data_sheet_name");
    public static final Property<String> thumbnail_name_2x = new Property<String>(QueryInk.class, "thumbnail_name_2x");
    public static final Property<String> thumbnail_name_3x = new Property<String>(QueryInk.class, "thumbnail_name_3x");
    
    /**
     * product_description and product_short_description carry the values that
     * QueryInk.getDescription and getShortDescription return.
     */
    public static final Property<String> product_description = new Property<String>(QueryInk.class, "product_description");
    
    public static final Property<String> product_short_description = new Property<String>(QueryInk.class, "product_short_description");
}
