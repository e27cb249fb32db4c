/*
 * Maps InkToCharacteristic rows to and from the `ink_ink_characteristics` table for DBFlow's
 * ModelAdapter. Writes go either through ContentValues or through a prepared INSERT OR REPLACE
 * statement, whose three placeholders are bound in the order id, ink_identifier,
 * characteristic_identifier. Reads copy cursor columns back into the model fields. The id column
 * is the only primary key: existence checks and the primary condition compare just id, and a
 * second insert with the same id overwrites the earlier row. Column properties and name lookup are
 * delegated to InkToCharacteristic_Table.
 */
package com.landano.hpsps.model.local;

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

public final class InkToCharacteristic_Adapter extends ModelAdapter<InkToCharacteristic> {
  public InkToCharacteristic_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InkToCharacteristic> getModelClass() {
    return InkToCharacteristic.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return InkToCharacteristic_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InkToCharacteristic model) {
    // The primitive int id is always written. Either string field is written as SQL NULL when it
    // is null rather than left out, so an update also clears that column.
    values.put(InkToCharacteristic_Table.id.getCursorKey(), model.id);
    if (model.inkIdentifier != null) {
      values.put(InkToCharacteristic_Table.ink_identifier.getCursorKey(), model.inkIdentifier);
    } else {
      values.putNull(InkToCharacteristic_Table.ink_identifier.getCursorKey());
    }
    if (model.characteristicIdentifier != null) {
      values.put(InkToCharacteristic_Table.characteristic_identifier.getCursorKey(), model.characteristicIdentifier);
    } else {
      values.putNull(InkToCharacteristic_Table.characteristic_identifier.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, InkToCharacteristic model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InkToCharacteristic model,
      int start) {
    // SQLite parameters are 1-based, so with start 0 the values land on placeholders 1, 2 and 3 of
    // getCompiledStatementQuery; a larger start shifts all three.
    statement.bindLong(start + 1, model.id);
    if (model.inkIdentifier != null) {
      statement.bindString(start + 2, model.inkIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.characteristicIdentifier != null) {
      statement.bindString(start + 3, model.characteristicIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, InkToCharacteristic model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, InkToCharacteristic model) {
    // getColumnIndex gives -1 when the cursor lacks the column. An absent or NULL id falls back to
    // 0, and absent or NULL strings fall back to null, so a reused model keeps no stale values.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_inkIdentifier = cursor.getColumnIndex("ink_identifier");
    if (index_inkIdentifier != -1 && !cursor.isNull(index_inkIdentifier)) {
      model.inkIdentifier = cursor.getString(index_inkIdentifier);
    } else {
      model.inkIdentifier = null;
    }
    int index_characteristicIdentifier = cursor.getColumnIndex("characteristic_identifier");
    if (index_characteristicIdentifier != -1 && !cursor.isNull(index_characteristicIdentifier)) {
      model.characteristicIdentifier = cursor.getString(index_characteristicIdentifier);
    } else {
      model.characteristicIdentifier = null;
    }
  }

  @Override
  public final boolean exists(InkToCharacteristic model, DatabaseWrapper wrapper) {
    // Counts rows that share this model's id; any count above zero means the row exists, whatever
    // its two identifier columns hold.
    return new Select(Method.count())
    .from(InkToCharacteristic.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(InkToCharacteristic model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id forms the key: a model with id 7 matches the row with id 7 even if its identifiers
    // differ.
    clause.and(InkToCharacteristic_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final InkToCharacteristic newInstance() {
    return new InkToCharacteristic();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return InkToCharacteristic_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Agrees with the OR REPLACE in the insert query, so re-inserting an existing id replaces that
    // row rather than failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_ink_characteristics`(`id`,`ink_identifier`,`characteristic_identifier`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run on every open without error; neither identifier column has a
    // uniqueness or NOT NULL rule.
    return "CREATE TABLE IF NOT EXISTS `ink_ink_characteristics`(`id` INTEGER,`ink_identifier` TEXT,`characteristic_identifier` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Plain inserts reuse the OR REPLACE text, so they too overwrite on an id collision.
    return getCompiledStatementQuery();
  }

  @Override
  public final String getTableName() {
    return "`ink_ink_characteristics`";
  }
}
