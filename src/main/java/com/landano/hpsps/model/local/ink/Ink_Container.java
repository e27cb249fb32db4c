/*
 * Converts Ink rows between three forms: a DBFlow ModelContainer keyed by Java field name, the
 * `inks` table columns named in Ink_Table, and an Ink object. Writes go from the container either
 * to ContentValues or to the positional parameters of a prepared statement. Reads go from a cursor
 * into the container, then from the container into an Ink through toModel. The id column alone
 * identifies a row: exists, getPrimaryConditionClause and toForeignKeyContainer use only it. Both
 * write paths cover the same fifteen columns in one fixed order, so a new column must be added to
 * the constructor, each bind method, loadFromCursor, toModel and Ink_Table together.
 */
package com.landano.hpsps.model.local.ink;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Container adapter for {@link Ink}, mapping container values to and from the {@code inks} table.
 */
public final class Ink_Container extends ModelContainerAdapter<Ink> {
    /**
     * Registers each column name with the Java type of its value in columnMap, one entry per table
     * column. The two int entries, id and decap_time, match the IntProperty columns in Ink_Table;
     * the other thirteen are String.
     */
    public Ink_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        
        
        columnMap.put("id", int.class);
        
        
        columnMap.put("identifier", String.class);
        
        
        columnMap.put("sku", String.class);
        
        
        columnMap.put("marketing_title_identifier", String.class);
        
        
        columnMap.put("marketing_text_identifier", String.class);
        
        
        columnMap.put("decap_time", int.class);
        
        
        columnMap.put("decap_time_comparator", String.class);
        
        
        columnMap.put("image_name_2x", String.class);
        
        
        columnMap.put("image_name_3x", String.class);
        
        
        columnMap.put("msds_url", String.class);
        
        
        columnMap.put("data_sheet_name", String.class);
        
        
        columnMap.put("thumbnail_name_2x", String.class);
        
        
        columnMap.put("thumbnail_name_3x", String.class);
        
        
        columnMap.put("product_description_identifier", String.class);
        
        
        columnMap.put("product_short_description_identifier", String.class);
        
    }
    
    @Override
    public final Class<Ink> getModelClass() {
        return Ink.class;
    }
    
    /**
     * Reads each value from the container by its Java field name, for example
     * "marketingTitleIdentifier", and stores it under the matching Ink_Table column key,
     * marketing_title_identifier. Every one of the fifteen columns gets an entry, whether or not
     * the value is set.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<Ink, ?> model) {
        
        
        
        {
            // The int columns have no null branch. An unset value is written as whatever
            // getIntValue returns.
            contentValues.put(Ink_Table.id.getCursorKey(), model.getIntValue("id"));
        }
        
        
        
        {
            
            // A null string is stored as an explicit NULL with putNull instead of being skipped,
            // so the key is still present and the column is written as NULL rather than left out.
            String val = model.getStringValue("identifier");
            if (val != null) {
                contentValues.put(Ink_Table.identifier.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.identifier.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("sku");
            if (val != null) {
                contentValues.put(Ink_Table.sku.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.sku.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("marketingTitleIdentifier");
            if (val != null) {
                contentValues.put(Ink_Table.marketing_title_identifier.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.marketing_title_identifier.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("marketingTextIdentifier");
            if (val != null) {
                contentValues.put(Ink_Table.marketing_text_identifier.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.marketing_text_identifier.getCursorKey());
            }
        }
        
        
        
        {
            contentValues.put(Ink_Table.decap_time.getCursorKey(), model.getIntValue("decapTime"));
        }
        
        
        
        {
            
            String val = model.getStringValue("decapTimeComparator");
            if (val != null) {
                contentValues.put(Ink_Table.decap_time_comparator.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.decap_time_comparator.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("imageName2x");
            if (val != null) {
                contentValues.put(Ink_Table.image_name_2x.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.image_name_2x.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("imageName3x");
            if (val != null) {
                contentValues.put(Ink_Table.image_name_3x.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.image_name_3x.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("msdsUrl");
            if (val != null) {
                contentValues.put(Ink_Table.msds_url.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.msds_url.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("dataSheetName");
            if (val != null) {
                contentValues.put(Ink_Table.data_sheet_name.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.data_sheet_name.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("thumbnailName2x");
            if (val != null) {
                contentValues.put(Ink_Table.thumbnail_name_2x.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.thumbnail_name_2x.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("thumbnailName3x");
            if (val != null) {
                contentValues.put(Ink_Table.thumbnail_name_3x.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.thumbnail_name_3x.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("productDescriptionIdentifier");
            if (val != null) {
                contentValues.put(Ink_Table.product_description_identifier.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.product_description_identifier.getCursorKey());
            }
        }
        
        
        
        {
            
            String val = model.getStringValue("productShortDescriptionIdentifier");
            if (val != null) {
                contentValues.put(Ink_Table.product_short_description_identifier.getCursorKey(), val);
            } else {
                contentValues.putNull(Ink_Table.product_short_description_identifier.getCursorKey());
            }
        }
        
    }
    
    /**
     * Update values reuse the insert mapping, so they include id as well and carry the same
     * fifteen keys an insert does.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<Ink, ?> model) {
        bindToInsertValues(contentValues, model);
    }
    
    /**
     * Binds the fifteen values to positional parameters start+1 through start+15, in table column
     * order. With start 0, id goes to parameter 1 and product_short_description_identifier to 15;
     * with start 2 they go to 3 and 17. The order must match the column list of the statement
     * being bound.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<Ink, ?> model, int start) {
        
        
        
        // The int value is widened to long for bindLong, and this column has no null branch.
        databaseStatement.bindLong(1 + start, model.getIntValue("id"));
        
        
        
        // Each string parameter is bound either to its value or to NULL, so every position from
        // start+1 to start+15 is set on every call.
        String identifier = model.getStringValue("identifier");
        if (identifier != null) {
            databaseStatement.bindString(2 + start, identifier);
        } else {
            databaseStatement.bindNull(2 + start);
        }
        
        
        
        String sku = model.getStringValue("sku");
        if (sku != null) {
            databaseStatement.bindString(3 + start, sku);
        } else {
            databaseStatement.bindNull(3 + start);
        }
        
        
        
        String marketingTitleIdentifier = model.getStringValue("marketingTitleIdentifier");
        if (marketingTitleIdentifier != null) {
            databaseStatement.bindString(4 + start, marketingTitleIdentifier);
        } else {
            databaseStatement.bindNull(4 + start);
        }
        
        
        
        String marketingTextIdentifier = model.getStringValue("marketingTextIdentifier");
        if (marketingTextIdentifier != null) {
            databaseStatement.bindString(5 + start, marketingTextIdentifier);
        } else {
            databaseStatement.bindNull(5 + start);
        }
        
        
        
        // Position 6 is decap_time, the second int column, between marketing_text_identifier at 5
        // and decap_time_comparator at 7.
        databaseStatement.bindLong(6 + start, model.getIntValue("decapTime"));
        
        
        
        String decapTimeComparator = model.getStringValue("decapTimeComparator");
        if (decapTimeComparator != null) {
            databaseStatement.bindString(7 + start, decapTimeComparator);
        } else {
            databaseStatement.bindNull(7 + start);
        }
        
        
        
        String imageName2x = model.getStringValue("imageName2x");
        if (imageName2x != null) {
            databaseStatement.bindString(8 + start, imageName2x);
        } else {
            databaseStatement.bindNull(8 + start);
        }
        
        
        
        String imageName3x = model.getStringValue("imageName3x");
        if (imageName3x != null) {
            databaseStatement.bindString(9 + start, imageName3x);
        } else {
            databaseStatement.bindNull(9 + start);
        }
        
        
        
        String msdsUrl = model.getStringValue("msdsUrl");
        if (msdsUrl != null) {
            databaseStatement.bindString(10 + start, msdsUrl);
        } else {
            databaseStatement.bindNull(10 + start);
        }
        
        
        
        String dataSheetName = model.getStringValue("dataSheetName");
        if (dataSheetName != null) {
            databaseStatement.bindString(11 + start, dataSheetName);
        } else {
            databaseStatement.bindNull(11 + start);
        }
        
        
        
        String thumbnailName2x = model.getStringValue("thumbnailName2x");
        if (thumbnailName2x != null) {
            databaseStatement.bindString(12 + start, thumbnailName2x);
        } else {
            databaseStatement.bindNull(12 + start);
        }
        
        
        
        String thumbnailName3x = model.getStringValue("thumbnailName3x");
        if (thumbnailName3x != null) {
            databaseStatement.bindString(13 + start, thumbnailName3x);
        } else {
            databaseStatement.bindNull(13 + start);
        }
        
        
        
        String productDescriptionIdentifier = model.getStringValue("productDescriptionIdentifier");
        if (productDescriptionIdentifier != null) {
            databaseStatement.bindString(14 + start, productDescriptionIdentifier);
        } else {
            databaseStatement.bindNull(14 + start);
        }
        
        
        
        String productShortDescriptionIdentifier = model.getStringValue("productShortDescriptionIdentifier");
        if (productShortDescriptionIdentifier != null) {
            databaseStatement.bindString(15 + start, productShortDescriptionIdentifier);
        } else {
            databaseStatement.bindNull(15 + start);
        }
        
    }
    
    /**
     * Binds from position 1, for a statement whose parameters are this table's columns only.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<Ink, ?> model) {
        bindToInsertStatement(databaseStatement, model, 0);
    }
    
    /**
     * Runs SELECT COUNT(*) FROM inks with the id clause on the given connection. Any count above
     * zero counts as existing, not only a count of exactly one.
     */
    @Override
    public final boolean exists(ModelContainer<Ink, ?> model, DatabaseWrapper wrapper) {
        return new Select(Method.count())
        .from(Ink.class)
        .where(getPrimaryConditionClause(model))
        .count(wrapper) > 0L;
    }
    
    /**
     * The clause holds a single condition, id equal to the container's id, so rows are matched on
     * id only. No other column plays a part in exists or in anything else built on this clause.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<Ink, ?> model) {
        ConditionGroup clause = ConditionGroup.clause();
        
        
        
        // The container's id is read under the key "id". The comparison is built on Ink_Table.id,
        // so the SQL names the `id` column.
        clause.and(Ink_Table.id.eq(model.getIntValue("id")));
        
        
        return clause;
    }
    
    /**
     * Builds a new Ink on every call and copies each of the fifteen container values into the
     * matching public field.
     */
    @Override
    public final Ink toModel(ModelContainer<Ink, ?> model) {
        Ink newModel = new Ink();
        
        
        
        // The reads use the same field-name keys that loadFromCursor writes, so a container filled
        // from a cursor converts here without any renaming.
        newModel.id = model.getIntValue("id");
        
        
        newModel.identifier = model.getStringValue("identifier");
        
        
        newModel.sku = model.getStringValue("sku");
        
        
        newModel.marketingTitleIdentifier = model.getStringValue("marketingTitleIdentifier");
        
        
        newModel.marketingTextIdentifier = model.getStringValue("marketingTextIdentifier");
        
        
        newModel.decapTime = model.getIntValue("decapTime");
        
        
        newModel.decapTimeComparator = model.getStringValue("decapTimeComparator");
        
        
        newModel.imageName2x = model.getStringValue("imageName2x");
        
        
        newModel.imageName3x = model.getStringValue("imageName3x");
        
        
        newModel.msdsUrl = model.getStringValue("msdsUrl");
        
        
        newModel.dataSheetName = model.getStringValue("dataSheetName");
        
        
        newModel.thumbnailName2x = model.getStringValue("thumbnailName2x");
        
        
        newModel.thumbnailName3x = model.getStringValue("thumbnailName3x");
        
        
        newModel.productDescriptionIdentifier = model.getStringValue("productDescriptionIdentifier");
        
        
        newModel.productShortDescriptionIdentifier = model.getStringValue("productShortDescriptionIdentifier");
        
        
        return newModel;
    }
    
    /**
     * For each column, looks up its index by column name. When the column is found and not SQL
     * NULL, the value goes into the container under the Java field name; otherwise putDefault is
     * called. getColumnIndex returns -1 for a column the cursor does not select, so a projection
     * without decap_time leads to putDefault("decapTime") rather than an error.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<Ink, ?> model) {
        
        int index_id = cursor.getColumnIndex("id");
        // Both checks are needed: -1 means the column is absent, and isNull keeps a SQL NULL from
        // being read through getInt or getString as if it were a value.
        if(index_id != -1 && !cursor.isNull(index_id)) {
            
            // The container key is the field name. For columns with underscores it differs from
            // the column name; for example, image_name_2x is stored as imageName2x.
            model.put("id", cursor.getInt(index_id));
        } else {
            model.putDefault("id");
        }
        
        
        int index_identifier = cursor.getColumnIndex("identifier");
        if(index_identifier != -1 && !cursor.isNull(index_identifier)) {
            
            model.put("identifier", cursor.getString(index_identifier));
        } else {
            model.putDefault("identifier");
        }
        
        
        int index_sku = cursor.getColumnIndex("sku");
        if(index_sku != -1 && !cursor.isNull(index_sku)) {
            
            model.put("sku", cursor.getString(index_sku));
        } else {
            model.putDefault("sku");
        }
        
        
        int index_marketingTitleIdentifier = cursor.getColumnIndex("marketing_title_identifier");
        if(index_marketingTitleIdentifier != -1 && !cursor.isNull(index_marketingTitleIdentifier)) {
            
            model.put("marketingTitleIdentifier", cursor.getString(index_marketingTitleIdentifier));
        } else {
            model.putDefault("marketingTitleIdentifier");
        }
        
        
        int index_marketingTextIdentifier = cursor.getColumnIndex("marketing_text_identifier");
        if(index_marketingTextIdentifier != -1 && !cursor.isNull(index_marketingTextIdentifier)) {
            
            model.put("marketingTextIdentifier", cursor.getString(index_marketingTextIdentifier));
        } else {
            model.putDefault("marketingTextIdentifier");
        }
        
        
        int index_decapTime = cursor.getColumnIndex("decap_time");
        if(index_decapTime != -1 && !cursor.isNull(index_decapTime)) {
            
            model.put("decapTime", cursor.getInt(index_decapTime));
        } else {
            model.putDefault("decapTime");
        }
        
        
        int index_decapTimeComparator = cursor.getColumnIndex("decap_time_comparator");
        if(index_decapTimeComparator != -1 && !cursor.isNull(index_decapTimeComparator)) {
            
            model.put("decapTimeComparator", cursor.getString(index_decapTimeComparator));
        } else {
            model.putDefault("decapTimeComparator");
        }
        
        
        int index_imageName2x = cursor.getColumnIndex("image_name_2x");
        if(index_imageName2x != -1 && !cursor.isNull(index_imageName2x)) {
            
            model.put("imageName2x", cursor.getString(index_imageName2x));
        } else {
            model.putDefault("imageName2x");
        }
        
        
        int index_imageName3x = cursor.getColumnIndex("image_name_3x");
        if(index_imageName3x != -1 && !cursor.isNull(index_imageName3x)) {
            
            model.put("imageName3x", cursor.getString(index_imageName3x));
        } else {
            model.putDefault("imageName3x");
        }
        
        
        int index_msdsUrl = cursor.getColumnIndex("msds_url");
        if(index_msdsUrl != -1 && !cursor.isNull(index_msdsUrl)) {
            
            model.put("msdsUrl", cursor.getString(index_msdsUrl));
        } else {
            model.putDefault("msdsUrl");
        }
        
        
        int index_dataSheetName = cursor.getColumnIndex("data_sheet_name");
        if(index_dataSheetName != -1 && !cursor.isNull(index_dataSheetName)) {
            
            model.put("dataSheetName", cursor.getString(index_dataSheetName));
        } else {
            model.putDefault("dataSheetName");
        }
        
        
        int index_thumbnailName2x = cursor.getColumnIndex("thumbnail_name_2x");
        if(index_thumbnailName2x != -1 && !cursor.isNull(index_thumbnailName2x)) {
            
            model.put("thumbnailName2x", cursor.getString(index_thumbnailName2x));
        } else {
            model.putDefault("thumbnailName2x");
        }
        
        
        int index_thumbnailName3x = cursor.getColumnIndex("thumbnail_name_3x");
        if(index_thumbnailName3x != -1 && !cursor.isNull(index_thumbnailName3x)) {
            
            model.put("thumbnailName3x", cursor.getString(index_thumbnailName3x));
        } else {
            model.putDefault("thumbnailName3x");
        }
        
        
        int index_productDescriptionIdentifier = cursor.getColumnIndex("product_description_identifier");
        if(index_productDescriptionIdentifier != -1 && !cursor.isNull(index_productDescriptionIdentifier)) {
            
            model.put("productDescriptionIdentifier", cursor.getString(index_productDescriptionIdentifier));
        } else {
            model.putDefault("productDescriptionIdentifier");
        }
        
        
        int index_productShortDescriptionIdentifier = cursor.getColumnIndex("product_short_description_identifier");
        if(index_productShortDescriptionIdentifier != -1 && !cursor.isNull(index_productShortDescriptionIdentifier)) {
            
            model.put("productShortDescriptionIdentifier", cursor.getString(index_productShortDescriptionIdentifier));
        } else {
            model.putDefault("productShortDescriptionIdentifier");
        }
        
    }
    
    /**
     * Wraps only the primary key: the container holds the Ink_Table.id property with the model's
     * id and none of the other columns.
     */
    @Override
    public final ForeignKeyContainer<Ink> toForeignKeyContainer(Ink model) {
        ForeignKeyContainer<Ink> foreignKeyContainer = new ForeignKeyContainer<>(Ink.class);
        
        
        
        
        // model.id is read from the Ink object itself, because this method starts from an Ink
        // rather than from a container.
        foreignKeyContainer.put(Ink_Table.id, model.id);
        
        
        
        return foreignKeyContainer;
    }
    
    @Override
    public final String getTableName() {
        // The name is returned with backticks, the same quoted form that Ink_Table.getProperty
        // matches column names against.
        return "`inks`";
    }
}
