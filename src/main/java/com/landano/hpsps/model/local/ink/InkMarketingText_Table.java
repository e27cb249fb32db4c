/*
 * Declares one typed property per ink_marketing_texts column and resolves column names to those
 * properties for queries and content-provider lookups.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class InkMarketingText_Table {
  /**
   * id is an IntProperty so conditions such as id.eq(int) stay typed; the three text columns use
   * Property<String>.
   */
  public static final IntProperty id = new IntProperty(InkMarketingText.class, "id");

  public static final Property<String> identifier = new Property<String>(InkMarketingText.class, "identifier");

  public static final Property<String> lang = new Property<String>(InkMarketingText.class, "lang");

  public static final Property<String> text = new Property<String>(InkMarketingText.class, "text");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a fresh array on each call, in the same column order as the insert queries.
    return new IProperty[]{id,identifier,lang,text};
  }

  public final static BaseProperty getProperty(String columnName) {
    // Quoting the name first lets both lang and `lang` reach the backtick-quoted case labels. Any
    // other name throws IllegalArgumentException.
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
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      // Delegates to getProperty, so unknown names throw here too.
      return InkMarketingText_Table.getProperty(name);
    }
  };
}
