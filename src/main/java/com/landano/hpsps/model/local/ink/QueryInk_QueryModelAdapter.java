/*
 * Turns one row of a DBFlow query cursor into a QueryInk. The framework gets an empty object from
 * newInstance, learns the served type from getModelClass, and then has loadFromCursor fill the
 * object. loadFromCursor looks up each column by name and writes a field for every column it
 * handles, so a reused model keeps no stale values from an earlier row. If a column is missing
 * from the projection or holds SQL NULL, the field is set to null, or to 0 for the single integer
 * field.
 */
package com.landano.hpsps.model.local.ink;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class QueryInk_QueryModelAdapter extends QueryModelAdapter<QueryInk> {
  public QueryInk_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // Only the database definition reaches the superclass; the holder argument is not passed on.
    super(databaseDefinition);
  }

  @Override
  public final Class<QueryInk> getModelClass() {
    // Tells the framework which model type this adapter builds and fills.
    return QueryInk.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QueryInk model) {
    // getColumnIndex returns -1 when the query did not select this column, so a query over only
    // some columns still loads, with the other fields reset.
    int index_identifier = cursor.getColumnIndex("identifier");
    if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.identifier = cursor.getString(index_identifier);
    } else {
      model.identifier = null;
    }
    int index_sku = cursor.getColumnIndex("sku");
    if (index_sku != -1 && !cursor.isNull(index_sku)) {
      model.sku = cursor.getString(index_sku);
    } else {
      model.sku = null;
    }
    int index_marketingTitle = cursor.getColumnIndex("marketing_title");
    if (index_marketingTitle != -1 && !cursor.isNull(index_marketingTitle)) {
      model.marketingTitle = cursor.getString(index_marketingTitle);
    } else {
      model.marketingTitle = null;
    }
    int index_marketingText = cursor.getColumnIndex("marketing_text");
    if (index_marketingText != -1 && !cursor.isNull(index_marketingText)) {
      model.marketingText = cursor.getString(index_marketingText);
    } else {
      model.marketingText = null;
    }
    // decapTime is the only int column read; a NULL or missing value becomes 0, so a stored 0 and
    // an absent value look the same afterwards.
    int index_decapTime = cursor.getColumnIndex("decap_time");
    if (index_decapTime != -1 && !cursor.isNull(index_decapTime)) {
      model.decapTime = cursor.getInt(index_decapTime);
    } else {
      model.decapTime = 0;
    }
    int index_decapTimeComparator = cursor.getColumnIndex("decap_time_comparator");
    if (index_decapTimeComparator != -1 && !cursor.isNull(index_decapTimeComparator)) {
      model.decapTimeComparator = cursor.getString(index_decapTimeComparator);
    } else {
      model.decapTimeComparator = null;
    }
    int index_imageName2x = cursor.getColumnIndex("image_name_2x");
    if (index_imageName2x != -1 && !cursor.isNull(index_imageName2x)) {
      model.imageName2x = cursor.getString(index_imageName2x);
    } else {
      model.imageName2x = null;
    }
    int index_imageName3x = cursor.getColumnIndex("image_name_3x");
    if (index_imageName3x != -1 && !cursor.isNull(index_imageName3x)) {
      model.imageName3x = cursor.getString(index_imageName3x);
    } else {
      model.imageName3x = null;
    }
    int index_msdsUrl = cursor.getColumnIndex("msds_url");
    if (index_msdsUrl != -1 && !cursor.isNull(index_msdsUrl)) {
      model.msdsUrl = cursor.getString(index_msdsUrl);
    } else {
      model.msdsUrl = null;
    }
    int index_dataSheetName = cursor.getColumnIndex("data_sheet_name");
    if (index_dataSheetName != -1 && !cursor.isNull(index_dataSheetName)) {
      model.dataSheetName = cursor.getString(index_dataSheetName);
    } else {
      model.dataSheetName = null;
    }
    int index_thumbnailName2x = cursor.getColumnIndex("thumbnail_name_2x");
    if (index_thumbnailName2x != -1 && !cursor.isNull(index_thumbnailName2x)) {
      model.thumbnailName2x = cursor.getString(index_thumbnailName2x);
    } else {
      model.thumbnailName2x = null;
    }
    int index_thumbnailName3x = cursor.getColumnIndex("thumbnail_name_3x");
    if (index_thumbnailName3x != -1 && !cursor.isNull(index_thumbnailName3x)) {
      model.thumbnailName3x = cursor.getString(index_thumbnailName3x);
    } else {
      model.thumbnailName3x = null;
    }
    int index_productDescription = cursor.getColumnIndex("product_description");
    if (index_productDescription != -1 && !cursor.isNull(index_productDescription)) {
      model.productDescription = cursor.getString(index_productDescription);
    } else {
      model.productDescription = null;
    }
    int index_productShortDescription = cursor.getColumnIndex("product_short_description");
    if (index_productShortDescription != -1 && !cursor.isNull(index_productShortDescription)) {
      model.productShortDescription = cursor.getString(index_productShortDescription);
    } else {
      model.productShortDescription = null;
    }
  }

  @Override
  public final QueryInk newInstance() {
    // Gives the framework a fresh QueryInk whose fields start at Java defaults until
    // loadFromCursor runs.
    return new QueryInk();
  }
}
