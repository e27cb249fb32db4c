/*
 * Maps Characteristic objects to and from rows of the ink_characteristics SQLite table for DBFlow,
 * using the column properties in Characteristic_Table. Writes go through bindToInsertValues for
 * ContentValues or bindToInsertStatement for the compiled INSERT OR REPLACE statement. Reads go
 * through loadFromCursor. The id column alone identifies a row for exists and
 * getPrimaryConditionClause. Both write paths emit the five columns in the order of the SQL text
 * from getInsertStatementQuery, so adding a column means updating the queries, both bind methods
 * and loadFromCursor together.
 */
package com.landano.hpsps.model.local.characteristic;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class Characteristic_Adapter extends ModelAdapter<Characteristic> {
  /**
   * The holder argument is not used; only the database definition is passed to ModelAdapter.
   */
  public Characteristic_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Characteristic> getModelClass() {
    return Characteristic.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Characteristic_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Characteristic model) {
    // id and sortOrder are primitives and are always written. Each string field that is null is
    // written as an explicit SQL NULL, so its key is present in the ContentValues either way.
    contentValues.put(Characteristic_Table.id.getCursorKey(), model.id);
    if (model.identifier != null) {
      contentValues.put(Characteristic_Table.identifier.getCursorKey(), model.identifier);
    } else {
      contentValues.putNull(Characteristic_Table.identifier.getCursorKey());
    }

    if (model.titleIdentifier != null) {
      contentValues.put(Characteristic_Table.title_identifier.getCursorKey(), model.titleIdentifier);
    } else {
      contentValues.putNull(Characteristic_Table.title_identifier.getCursorKey());
    }

    if (model.categoryIdentifier != null) {
      contentValues.put(Characteristic_Table.category_identifier.getCursorKey(), model.categoryIdentifier);
    } else {
      contentValues.putNull(Characteristic_Table.category_identifier.getCursorKey());
    }

    contentValues.put(Characteristic_Table.sort_order.getCursorKey(), model.sortOrder);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Characteristic model) {
    // Updates reuse the insert column set, id included, so an update also writes the primary key
    // value held by the model.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Characteristic model, int start) {
    // Positions are offset by start and run from start+1 to start+5 in the order of the
    // placeholders in the INSERT text. With start 0, id binds to placeholder 1 and sortOrder to
    // placeholder 5.
    statement.bindLong(start + 1, model.id);
    if (model.identifier != null) {
      statement.bindString(start + 2, model.identifier);
    } else {
      statement.bindNull(start + 2);
    }

    if (model.titleIdentifier != null) {
      statement.bindString(start + 3, model.titleIdentifier);
    } else {
      statement.bindNull(start + 3);
    }

    if (model.categoryIdentifier != null) {
      statement.bindString(start + 4, model.categoryIdentifier);
    } else {
      statement.bindNull(start + 4);
    }

    statement.bindLong(start + 5, model.sortOrder);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Characteristic model) {
    // Binding with start 0 targets the statement from getCompiledStatementQuery directly.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Characteristic model) {
    // Each column is looked up by name, so a cursor from a partial projection still loads. A
    // missing column (index -1) or a NULL value resets the field to 0 for ints or null for
    // strings, instead of leaving an earlier value in a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }

    int index_identifier = cursor.getColumnIndex("identifier");
    if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.identifier = cursor.getString(index_identifier);
    } else {
      model.identifier = null;
    }

    int index_title_identifier = cursor.getColumnIndex("title_identifier");
    if (index_title_identifier != -1 && !cursor.isNull(index_title_identifier)) {
      model.titleIdentifier = cursor.getString(index_title_identifier);
    } else {
      model.titleIdentifier = null;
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
      model.sortOrder = 0;
    }
  }

  @Override
  public final boolean exists(Characteristic model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals model.id; any count above zero means the row exists.
    return new Select(Method.count()).from(Characteristic.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Characteristic model) {
    // Only id forms the key; identifier is not part of this clause even though the table declares
    // it unique.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Characteristic_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final Characteristic newInstance() {
    return new Characteristic();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Characteristic_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Agrees with the INSERT OR REPLACE text, so inserting an existing id overwrites that row
    // rather than failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristics`(`id`,`identifier`,`title_identifier`,`category_identifier`,`sort_order`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Besides the id primary key, identifier is UNIQUE ON CONFLICT REPLACE. Inserting a row whose
    // identifier already exists under another id deletes that older row, so at most one row holds
    // each non-null identifier.
    return "CREATE TABLE IF NOT EXISTS `ink_characteristics`(`id` INTEGER,`identifier` TEXT UNIQUE ON CONFLICT REPLACE,`title_identifier` TEXT,`category_identifier` TEXT,`sort_order` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristics`(`id`,`identifier`,`title_identifier`,`category_identifier`,`sort_order`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned with backticks, ready to be placed into SQL text.
    return "`ink_characteristics`";
  }
}
