/*
 * Query properties for the four result columns read into QueryCharacteristic; the names must match
 * the ones QueryCharacteristic_QueryModelAdapter looks up in the cursor. title is a query result
 * column, not one of the ink_characteristics columns.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class QueryCharacteristic_QueryModel {
  public static final Property<String> identifier = new Property<>(QueryCharacteristic.class, "identifier");

  public static final Property<String> title = new Property<>(QueryCharacteristic.class, "title");

  public static final Property<String> category_identifier = new Property<>(QueryCharacteristic.class, "category_identifier");

  public static final IntProperty sort_order = new IntProperty(QueryCharacteristic.class, "sort_order");
}
