/*
 * Maps CharacteristicCategory objects to and from the ink_characteristic_categories table. The
 * five columns id, identifier, title_identifier, allows_multiple_selection and sort_order travel
 * in that order in every binding and in the insert column list. Some field names differ from their
 * column names: titleIdentifier maps to title_identifier, allowsMultipleSelection to
 * allows_multiple_selection, and sortOrder to sort_order. The Boolean field passes through the
 * Boolean type converter that FlowManager registers, both when stored and when read back as
 * INTEGER. Rows are keyed by id, inserts overwrite an existing id, and the table itself keeps
 * identifier unique.
 */
package com.landano.hpsps.model.local.characteristic;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CharacteristicCategory_Adapter extends ModelAdapter<CharacteristicCategory> {
  public CharacteristicCategory_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CharacteristicCategory> getModelClass() {
    return CharacteristicCategory.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CharacteristicCategory_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CharacteristicCategory model) {
    // id and sortOrder are primitives, so both are always written, as 0 if never set.
    values.put(CharacteristicCategory_Table.id.getCursorKey(), model.id);
    if (model.identifier != null) {
      values.put(CharacteristicCategory_Table.identifier.getCursorKey(), model.identifier);
    } else {
      values.putNull(CharacteristicCategory_Table.identifier.getCursorKey());
    }
    if (model.titleIdentifier != null) {
      values.put(CharacteristicCategory_Table.title_identifier.getCursorKey(), model.titleIdentifier);
    } else {
      values.putNull(CharacteristicCategory_Table.title_identifier.getCursorKey());
    }
    // A null Boolean skips the converter and becomes SQL NULL, so true, false and unset all
    // survive a round trip; a non-null value is stored as the converter's Integer result, which is
    // 1 or 0 with DBFlow's built-in Boolean converter.
    Integer refallows_multiple_selection = null;
    if (model.allowsMultipleSelection != null) {
      refallows_multiple_selection = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allowsMultipleSelection);
    }
    if (refallows_multiple_selection != null) {
      values.put(CharacteristicCategory_Table.allows_multiple_selection.getCursorKey(), refallows_multiple_selection);
    } else {
      values.putNull(CharacteristicCategory_Table.allows_multiple_selection.getCursorKey());
    }
    // sort_order is the last column, matching the fifth placeholder.
    values.put(CharacteristicCategory_Table.sort_order.getCursorKey(), model.sortOrder);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CharacteristicCategory model) {
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CharacteristicCategory model, int start) {
    // Positions 1 to 5, shifted by start, follow the column order of the insert query.
    statement.bindLong(1 + start, model.id);
    if (model.identifier != null) {
      statement.bindString(2 + start, model.identifier);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.titleIdentifier != null) {
      statement.bindString(3 + start, model.titleIdentifier);
    } else {
      statement.bindNull(3 + start);
    }
    // Same conversion as for ContentValues, so both write paths store the same number for the same
    // Boolean.
    Integer refallows_multiple_selection = null;
    if (model.allowsMultipleSelection != null) {
      refallows_multiple_selection = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allowsMultipleSelection);
    }
    if (refallows_multiple_selection != null) {
      // The Integer is unboxed for bindLong; the null check above keeps a null from reaching it.
      statement.bindLong(4 + start, refallows_multiple_selection);
    } else {
      statement.bindNull(4 + start);
    }
    statement.bindLong(5 + start, model.sortOrder);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CharacteristicCategory model) {
    this.bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CharacteristicCategory model) {
    // Cursor columns are looked up by their unquoted snake_case names, not by the Java field
    // names.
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
    int index_allows_multiple_selection = cursor.getColumnIndex("allows_multiple_selection");
    if (index_allows_multiple_selection != -1 && !cursor.isNull(index_allows_multiple_selection)) {
      // Reads the stored int and passes it back through the same converter, so a value written as
      // true is read back as true.
      model.allowsMultipleSelection = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_allows_multiple_selection));
    } else {
      model.allowsMultipleSelection = null;
    }
    int index_sort_order = cursor.getColumnIndex("sort_order");
    if (index_sort_order != -1 && !cursor.isNull(index_sort_order)) {
      model.sortOrder = cursor.getInt(index_sort_order);
    } else {
      // A missing or NULL sort_order becomes 0, which cannot be told apart from a stored 0.
      model.sortOrder = 0;
    }
  }

  @Override
  public final boolean exists(CharacteristicCategory model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; true for one or more.
    return new Select(Method.count()).from(CharacteristicCategory.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CharacteristicCategory model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is used; the uniqueness of identifier is left to the table's constraint.
    clause.and(CharacteristicCategory_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CharacteristicCategory newInstance() {
    return new CharacteristicCategory();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return CharacteristicCategory_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE agrees with the INSERT OR REPLACE text of both insert queries.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristic_categories`(`id`,`identifier`,`title_identifier`,`allows_multiple_selection`,`sort_order`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because identifier is UNIQUE ON CONFLICT REPLACE, inserting id 7 with an identifier already
    // held by the row with id 3 deletes row 3 and keeps row 7, even though the ids differ.
    return "CREATE TABLE IF NOT EXISTS `ink_characteristic_categories`(`id` INTEGER,`identifier` TEXT UNIQUE ON CONFLICT REPLACE,`title_identifier` TEXT,`allows_multiple_selection` INTEGER,`sort_order` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_characteristic_categories`(`id`,`identifier`,`title_identifier`,`allows_multiple_selection`,`sort_order`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Same backtick quoting as the table name inside the SQL strings.
    return "`ink_characteristic_categories`";
  }
}
