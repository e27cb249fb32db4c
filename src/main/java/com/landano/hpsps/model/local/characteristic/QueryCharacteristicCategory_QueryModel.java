/*
 * Query properties naming the four result columns that QueryCharacteristicCategory is read from,
 * for building the select whose rows the category adapter loads. allows_multiple_selection is
 * typed Boolean here, while the adapter reads that column as an int.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class QueryCharacteristicCategory_QueryModel {
  public static final Property<String> identifier = new Property<>(QueryCharacteristicCategory.class, "identifier");

  public static final Property<String> title = new Property<>(QueryCharacteristicCategory.class, "title");

  public static final Property<Boolean> allows_multiple_selection = new Property<>(QueryCharacteristicCategory.class, "allows_multiple_selection");

  public static final IntProperty sort_order = new IntProperty(QueryCharacteristicCategory.class, "sort_order");
}
