/*
 * Maps CharacteristicCategoryTitle objects to and from the ink_characteristic_category_titles
 * table. It binds the fields into ContentValues or into positional statement parameters, reads
 * them back from a Cursor, and supplies the SQL for creating the table and inserting rows. Columns
 * always travel in the order id, identifier, lang, text, and the binding positions 1 to 4 follow
 * the same order as the column list of the INSERT. Rows are keyed by id alone. Inserts use INSERT
 * OR REPLACE, so inserting an id that already exists overwrites that row instead of failing.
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

public final class CharacteristicCategoryTitle_Adapter extends ModelAdapter<CharacteristicCategoryTitle> {
  public CharacteristicCategoryTitle_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CharacteristicCategoryTitle> getModelClass() {
    return CharacteristicCategoryTitle.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CharacteristicCategoryTitle_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CharacteristicCategoryTitle model) {
    // id is a primitive, so it is always written; an object whose id was never set is written with
    // id 0.
    values.put(CharacteristicCategoryTitle_Table.id.getCursorKey(), model.id);
    // A null string is stored as an explicit SQL NULL rather than left out of the values, so an
    // update with a null field clears that column.
    if (model.identifier != null) {
      values.put(CharacteristicCategoryTitle_Table.identifier.getCursorKey(), model.identifier);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.identifier.getCursorKey());
    }
    if (model.lang != null) {
      values.put(CharacteristicCategoryTitle_Table.lang.getCursorKey(), model.lang);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.lang.getCursorKey());
    }
    if (model.text != null) {
      values.put(CharacteristicCategoryTitle_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.text.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CharacteristicCategoryTitle model) {
    // Update values are exactly the insert values, including the id column.
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CharacteristicCategoryTitle model, int start) {
    // Each position is shifted by start, so these four parameters can follow others that are
    // already bound; with start 0 they land on parameters 1 to 4, matching the four placeholders
    // of the insert query.
    statement.bindLong(1 + start, model.id);
    if (model.identifier != null) {
      statement.bindString(2 + start, model.identifier);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.lang != null) {
      statement.bindString(3 + start, model.lang);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.text != null) {
      statement.bindString(4 + start, model.text);
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CharacteristicCategoryTitle model) {
    this.bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CharacteristicCategoryTitle model) {
    // getColumnIndex gives -1 when the cursor has no such column, for example after a partial
    // projection. In that case, or when the value is SQL NULL, the field is reset to 0 or null, so
    // a reused model instance keeps no stale value.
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
    int index_lang = cursor.getColumnIndex("lang");
    if (index_lang != -1 && !cursor.isNull(index_lang)) {
      model.lang = cursor.getString(index_lang);
    } else {
      model.lang = null;
    }
    int index_text = cursor.getColumnIndex("text");
    if (index_text != -1 && !cursor.isNull(index_text)) {
      model.text = cursor.getString(index_text);
    } else {
      model.text = null;
    }
  }

  @Override
  public final boolean exists(CharacteristicCategoryTitle model, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT over the primary-key clause and returns true for one or more rows. A
    // model with id 0 counts as existing only if a row with id 0 is stored.
    return new Select(Method.count()).from(CharacteristicCategoryTitle.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CharacteristicCategoryTitle model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id identifies a row here; the identifier and lang pair is kept unique by the table, not
    // by this clause.
    clause.and(CharacteristicCategoryTitle_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CharacteristicCategoryTitle newInstance() {
    return new CharacteristicCategoryTitle();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return CharacteristicCategoryTitle_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE agrees with the INSERT OR REPLACE text of both insert queries.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristic_category_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  /**
   * identifier and lang are UNIQUE ON CONFLICT REPLACE, so inserting a new id with an identifier
   * and lang already in the table deletes the older row carrying them.
   */
  @Override
  public final String getCreationQuery() {
    // Example: with row (1, "a", "en") stored, inserting (2, "a", "en") leaves only the row with
    // id 2.
    return "CREATE TABLE IF NOT EXISTS `ink_characteristic_category_titles`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristic_category_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name keeps its backticks, quoted the same way as in the SQL strings above.
    return "`ink_characteristic_category_titles`";
  }
}
