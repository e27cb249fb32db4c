/*
 * Declares typed column properties for the ink_substrate_dry_time table and resolves a column name
 * to its property, for use by the adapter, the container and content-provider lookups.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DryTime_Table {
  public static final IntProperty id = new IntProperty(DryTime.class, "id");

  public static final Property<String> ink_identifier = new Property<>(DryTime.class, "ink_identifier");

  public static final Property<String> substrate_identifier = new Property<>(DryTime.class, "substrate_identifier");

  public static final IntProperty dry_time = new IntProperty(DryTime.class, "dry_time");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
            // Delegates to getProperty, so unknown names throw here too.
            return getProperty(name);
        }
    };

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order of the adapter's insert queries.
    return new IProperty[]{id,ink_identifier,substrate_identifier,dry_time};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backticked cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`ink_identifier`": {
        return ink_identifier;
      }
      case "`substrate_identifier`": {
        return substrate_identifier;
      }
      case "`dry_time`": {
        return dry_time;
      }
      default: {
        // Any name outside these four columns, including a name from another table, is rejected
        // rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
