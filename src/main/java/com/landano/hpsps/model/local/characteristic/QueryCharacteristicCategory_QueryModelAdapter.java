/*
 * Fills QueryCharacteristicCategory objects from cursor rows, looking up each of the four columns
 * by name so that extra or missing columns in the query do not break loading. newInstance supplies
 * the empty object, and loadFromCursor overwrites every field, so no value survives from a
 * previous row.
 */
package com.landano.hpsps.model.local.characteristic;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class QueryCharacteristicCategory_QueryModelAdapter extends QueryModelAdapter<QueryCharacteristicCategory> {
  /**
   * The holder argument is not used; only the database definition reaches QueryModelAdapter.
   */
  public QueryCharacteristicCategory_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QueryCharacteristicCategory> getModelClass() {
    return QueryCharacteristicCategory.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QueryCharacteristicCategory model) {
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

    int index_allows_multiple_selection = cursor.getColumnIndex("allows_multiple_selection");
    if (index_allows_multiple_selection != -1 && !cursor.isNull(index_allows_multiple_selection)) {
      // The integer stored in the column is turned into a Boolean by the type converter DBFlow has
      // registered for Boolean. The result is then cast, since getModelValue returns an untyped
      // value.
      model.allowsMultipleSelection = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_allows_multiple_selection));
    } else {
      // A missing or NULL column leaves null here, not false.
      model.allowsMultipleSelection = null;
    }

    int index_sort_order = cursor.getColumnIndex("sort_order");
    if (index_sort_order != -1 && !cursor.isNull(index_sort_order)) {
      model.sortOrder = cursor.getInt(index_sort_order);
    } else {
      // A missing or NULL sort_order falls back to 0, so such rows cannot be told apart from rows
      // stored with 0.
      model.sortOrder = 0;
    }
  }

  @Override
  public final QueryCharacteristicCategory newInstance() {
    return new QueryCharacteristicCategory();
  }
}
