/*
 * Declares one query property for each column of the title table, along with a lookup from column
 * name to property. getAllColumnProperties lists the columns in the same order the adapters bind
 * them. getProperty quotes the name before matching, so both id and `id` resolve, while any other
 * name throws IllegalArgumentException. PROPERTY_CONVERTER passes BaseContentProvider through the
 * same lookup.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CharacteristicCategoryTitle_Table {
  public static final IntProperty id = new IntProperty(CharacteristicCategoryTitle.class, "id");

  public static final Property<String> identifier = new Property<String>(CharacteristicCategoryTitle.class, "identifier");

  public static final Property<String> lang = new Property<String>(CharacteristicCategoryTitle.class, "lang");

  public static final Property<String> text = new Property<String>(CharacteristicCategoryTitle.class, "text");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on every call, so callers may change the one they get.
    return new IProperty[]{id,identifier,lang,text};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps an unquoted name in backticks, so "lang" becomes "`lang`" and matches a
    // case below; an already quoted name is used as is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`identifier`": {
        return identifier;
      }
      case "`lang`": {
        return lang;
      }
      case "`text`": {
        return text;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      // Forwards to getProperty, so an unknown name throws here too.
      return CharacteristicCategoryTitle_Table.getProperty(name);
    }
  };
}
