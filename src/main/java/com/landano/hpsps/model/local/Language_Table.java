/*
 * Holds the typed column properties of `languages` and maps a column name to its property. The
 * adapters use these properties for cursor keys, and queries and a content provider use the name
 * lookup.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Language_Table {
  public static final IntProperty id = new IntProperty(Language.class, "id");

  public static final Property<String> language_code = new Property<String>(Language.class, "language_code");

  public static final IProperty[] getAllColumnProperties() {
    // The array follows the insert query's column order, and a new array is built on each call.
    return new IProperty[]{id,language_code};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting lets both id and `id` match; an unknown name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`language_code`": {
        return language_code;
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
