/*
 * Declares the typed column properties for `ink_ink_characteristics` and resolves column names to
 * them. The adapters bind values through these properties' cursor keys. getProperty and
 * PROPERTY_CONVERTER let queries and a content provider look up a column by name.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class InkToCharacteristic_Table {
  public static final IntProperty id = new IntProperty(InkToCharacteristic.class, "id");

  public static final Property<String> ink_identifier = new Property<String>(InkToCharacteristic.class, "ink_identifier");

  public static final Property<String> characteristic_identifier = new Property<String>(InkToCharacteristic.class, "characteristic_identifier");

  public static final IProperty[] getAllColumnProperties() {
    // The array follows the insert query's column order. A new array is built on each call, so
    // changing a returned array does not affect later calls.
    return new IProperty[]{id,ink_identifier,characteristic_identifier};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first means both id and `id` match the backticked cases; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`ink_identifier`": {
        return ink_identifier;
      }
      case "`characteristic_identifier`": {
        return characteristic_identifier;
      }
      default:         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    // Lets a content provider resolve column names through getProperty, with the same exception
    // for unknown names.
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };
}
