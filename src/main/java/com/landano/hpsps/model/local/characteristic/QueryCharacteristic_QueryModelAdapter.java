/*
 * Fills QueryCharacteristic objects from cursor rows of a query returning identifier, title,
 * category_identifier and sort_order. Each column is located by name, and a missing column or NULL
 * value sets the field to null or 0, so every field is overwritten for each row.
 */
package com.landano.hpsps.model.local.characteristic;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class QueryCharacteristic_QueryModelAdapter extends QueryModelAdapter<QueryCharacteristic> {
  /**
   * The holder argument is not used; only the database definition reaches QueryModelAdapter.
   */
  public QueryCharacteristic_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QueryCharacteristic> getModelClass() {
    return QueryCharacteristic.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QueryCharacteristic model) {
    // getColumnIndex returns -1 when the query did not select the column, and that case is handled
    // the same as a NULL value.
    int index_identifier = cursor.getColumnIndex("identifier");
    if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.identifier = cursor.getString(index_identifier);
    } else {
      model.identifier = null;
    }

    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }

    int index_category_identifier = cursor.getColumnIndex("category_identifier");
    if (index_category_identifier != -1 && !cursor.isNull(index_category_identifier)) {
      model.categoryIdentifier = cursor.getString(index_category_identifier);
    } else {
      model.categoryIdentifier = null;
    }

    int index_sort_order = cursor.getColumnIndex("sort_order");
    if (index_sort_order != -1 && !cursor.isNull(index_sort_order)) {
      model.sortOrder = cursor.getInt(index_sort_order);
    } else {
      // A row without a sort order gets 0 and cannot be told apart from one stored with 0.
      model.sortOrder = 0;
    }
  }

  @Override
  public final QueryCharacteristic newInstance() {
    // Returns an empty object for loadFromCursor to fill.
    return new QueryCharacteristic();
  }
}
