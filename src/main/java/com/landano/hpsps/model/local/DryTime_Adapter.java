/*
 * Maps DryTime objects to and from rows of the ink_substrate_dry_time table for the DBFlow
 * database layer. Column keys come from DryTime_Table, and writes go either through ContentValues
 * or through a prepared statement whose placeholders follow the column order id, ink_identifier,
 * substrate_identifier, dry_time. Rows are identified by id alone, and inserts replace any row
 * already holding that id. Reads fill an existing object in place from a cursor.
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

public final class DryTime_Adapter extends ModelAdapter<DryTime> {
  public DryTime_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DryTime> getModelClass() {
    return DryTime.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DryTime_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DryTime model) {
    // The two string columns are written as SQL NULL when unset, while the int columns always
    // carry a value, which is 0 on a fresh object.
    values.put(DryTime_Table.id.getCursorKey(), model.id);
    if (model.inkIdentifier != null) {
      values.put(DryTime_Table.ink_identifier.getCursorKey(), model.inkIdentifier);
    } else {
      values.putNull(DryTime_Table.ink_identifier.getCursorKey());
    }
    if (model.substrateIdentifier != null) {
      values.put(DryTime_Table.substrate_identifier.getCursorKey(), model.substrateIdentifier);
    } else {
      values.putNull(DryTime_Table.substrate_identifier.getCursorKey());
    }
    values.put(DryTime_Table.dry_time.getCursorKey(), model.dryTime);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DryTime model) {
  bindToInsertValues(values, model);
 
}

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DryTime model, int start) {
    // Positions are offset by start, so with start 0 the id binds to placeholder 1 and dry_time to
    // 4, matching the column list in getInsertStatementQuery.
    statement.bindLong(start + 1, model.id);
    if (model.inkIdentifier != null) {
      statement.bindString(start + 2, model.inkIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.substrateIdentifier != null) {
      statement.bindString(start + 3, model.substrateIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.dryTime);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DryTime model) {
    // Same binding as insert, starting at the first placeholder.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DryTime model) {
    // Each column is looked up by name, and a missing column (index -1) or a NULL value resets the
    // field to 0 or null, so stale values from a reused object do not survive.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    }else {
          model.id = 0;
        }
    int index_inkIdentifier = cursor.getColumnIndex("ink_identifier");
    if (index_inkIdentifier != -1 && !cursor.isNull(index_inkIdentifier)) {
      model.inkIdentifier = cursor.getString(index_inkIdentifier);
    }else {
          model.inkIdentifier = null;
        }
    int index_substrateIdentifier = cursor.getColumnIndex("substrate_identifier");
    if (index_substrateIdentifier != -1 && !cursor.isNull(index_substrateIdentifier)) {
      model.substrateIdentifier = cursor.getString(index_substrateIdentifier);
    }else {
          model.substrateIdentifier = null;
        }
    int index_dryTime = cursor.getColumnIndex("dry_time");
    if (index_dryTime != -1 && !cursor.isNull(index_dryTime)) {
      model.dryTime = cursor.getInt(index_dryTime);
    }else {
          model.dryTime = 0;
        }
  }

  @Override
  public final boolean exists(DryTime model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause, and any count above zero means the row exists.
    return new Select(Method.count()).from(DryTime.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DryTime model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id forms the key, so two objects with equal ids address the same row even if their ink
    // and substrate differ.
    clause.and(DryTime_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final DryTime newInstance() {
    return new DryTime();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return DryTime_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With REPLACE, inserting an id that is already stored overwrites that row instead of failing,
    // matching the INSERT OR REPLACE queries below.
    return ConflictAction.REPLACE;
  }

    @Override
    public final String getCompiledStatementQuery() {
      return "INSERT OR REPLACE INTO `ink_substrate_dry_time`(`id`,`ink_identifier`,`substrate_identifier`,`dry_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
      // The id is the sole primary key, and no uniqueness is placed on the ink and substrate pair.
      return "CREATE TABLE IF NOT EXISTS `ink_substrate_dry_time`(`id` INTEGER,`ink_identifier` TEXT,`substrate_identifier` TEXT,`dry_time` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getInsertStatementQuery() {
      return "INSERT OR REPLACE INTO `ink_substrate_dry_time`(`id`,`ink_identifier`,`substrate_identifier`,`dry_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getTableName() {
      return "`ink_substrate_dry_time`";
    }
}
