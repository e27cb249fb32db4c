/*
 * Declares typed column properties for ink_short_product_descriptions; both the adapter and the
 * container use them for ContentValues keys and query conditions. It also resolves a column name
 * to its property, and PROPERTY_CONVERTER exposes that lookup through the BaseContentProvider
 * converter interface.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class InkShortProductDescription_Table {
  public static final IntProperty id = new IntProperty(InkShortProductDescription.class, "id");

  public static final Property<String> identifier = new Property<String>(InkShortProductDescription.class, "identifier");

  public static final Property<String> lang = new Property<String>(InkShortProductDescription.class, "lang");

  public static final Property<String> text = new Property<String>(InkShortProductDescription.class, "text");

  public static final IProperty[] getAllColumnProperties() {
    // The array order matches the column order of the table's INSERT statements.
    return new IProperty[]{id,identifier,lang,text};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets a plain name such as lang match the backtick-quoted case labels, as well
    // as a name that is already quoted.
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
      default:
        // An unknown name throws instead of returning null, so PROPERTY_CONVERTER passes the
        // exception on to its caller.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
