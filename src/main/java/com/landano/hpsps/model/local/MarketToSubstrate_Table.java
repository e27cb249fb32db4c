/*
 * Declares typed column properties for the market_substrates table, which the adapters and query
 * builders use. It also maps a column name back to its property, for both direct lookups and a
 * content-provider converter.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MarketToSubstrate_Table {
  public static final IntProperty id = new IntProperty(MarketToSubstrate.class, "id");

  public static final Property<String> market_identifier = new Property<String>(MarketToSubstrate.class, "market_identifier");

  public static final Property<String> substrate_identifier = new Property<String>(MarketToSubstrate.class, "substrate_identifier");

  /**
   * Delegates to getProperty, so an unknown name throws here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return getProperty(propertyName);
    }
  };

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order of the insert query. A new array is built on each call.
    return new IProperty[]{id,market_identifier,substrate_identifier};
  }

  public static BaseProperty getProperty(String columnName) {
    // Wraps a bare name in backticks so both forms match the cases below. For example,
    // "market_identifier" becomes "`market_identifier`" and returns the market_identifier
    // property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`market_identifier`": {
        return market_identifier;
      }
      case "`substrate_identifier`": {
        return substrate_identifier;
      }
      default: {
        // Any other name throws, including a Java field name such as marketIdentifier.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
