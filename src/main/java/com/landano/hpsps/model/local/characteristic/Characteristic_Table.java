/*
 * Holds the column properties of the ink_characteristics table used to build DBFlow queries, and
 * resolves a column name to its property. getProperty first backtick-quotes the name if needed, so
 * "id" and "`id`" both resolve, and any other name throws IllegalArgumentException.
 * PROPERTY_CONVERTER and the adapters' getProperty both route through it.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class Characteristic_Table {
  /**
   * Lets content-provider code turn a column name into its property by delegating to getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return Characteristic_Table.getProperty(name);
    }
  };

  public static final IntProperty id = new IntProperty(Characteristic.class, "id");

  public static final Property<String> identifier = new Property<>(Characteristic.class, "identifier");

  public static final Property<String> title_identifier = new Property<>(Characteristic.class, "title_identifier");

  public static final Property<String> category_identifier = new Property<>(Characteristic.class, "category_identifier");

  public static final IntProperty sort_order = new IntProperty(Characteristic.class, "sort_order");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, listing the columns in table order.
    return new IProperty[]{id,identifier,title_identifier,category_identifier,sort_order};
  }

  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`identifier`": {
        return identifier;
      }
      case "`title_identifier`": {
        return title_identifier;
      }
      case "`category_identifier`": {
        return category_identifier;
      }
      case "`sort_order`": {
        return sort_order;
      }
      default:
        // Names are matched exactly after quoting, so a name in differing case also falls through
        // to this exception.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
