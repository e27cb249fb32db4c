/*
 * Maps between ink_substrate_dry_time rows and DBFlow model containers, which hold a DryTime's
 * values as a keyed map instead of as fields. Values are read from and written to the container
 * under the Java field names, while database access uses the column keys from DryTime_Table, so
 * the two naming schemes meet here. As with the adapter, rows are keyed by id alone, and statement
 * placeholders follow the column order id, ink_identifier, substrate_identifier, dry_time. toModel
 * turns a container back into a plain DryTime.
 */
package com.landano.hpsps.model.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class DryTime_Container extends ModelContainerAdapter<DryTime> {
  public DryTime_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Registers each column name with its Java type, with the int columns mapped to the primitive
    // int class and the text columns to String.
    columnMap.put("id", int.class);
    columnMap.put("ink_identifier", String.class);
    columnMap.put("substrate_identifier", String.class);
    columnMap.put("dry_time", int.class);
  }

  @Override
  public final Class<DryTime> getModelClass() {
    return DryTime.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
                                       com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
    // Reads the container by field name and writes under the column key, so dryTime goes to
    // dry_time. String values left null are written as SQL NULL.
    values.put(DryTime_Table.id.getCursorKey(), model.getIntValue("id"));
    String inkIdentifier = model.getStringValue("inkIdentifier");
    if (inkIdentifier != null) {
      values.put(DryTime_Table.ink_identifier.getCursorKey(), inkIdentifier);
    } else {
      values.putNull(DryTime_Table.ink_identifier.getCursorKey());
    }
    String substrateIdentifier = model.getStringValue("substrateIdentifier");
    if (substrateIdentifier != null) {
      values.put(DryTime_Table.substrate_identifier.getCursorKey(), substrateIdentifier);
    } else {
      values.putNull(DryTime_Table.substrate_identifier.getCursorKey());
    }
    values.put(DryTime_Table.dry_time.getCursorKey(), model.getIntValue("dryTime"));
  }

  @Override
  public final void bindToContentValues(ContentValues values,
                                        com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
  // Updates and inserts use identical values, including id.
  bindToInsertValues(values, model);
 
}

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
                                          com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model, int start) {
    // Placeholders are counted from start, so with start 0 the four values take positions 1 to 4
    // in column order.
    statement.bindLong(start + 1, model.getIntValue("id"));
    String inkIdentifier = model.getStringValue("inkIdentifier");
    if (inkIdentifier != null) {
      statement.bindString(start + 2, inkIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    String substrateIdentifier = model.getStringValue("substrateIdentifier");
    if (substrateIdentifier != null) {
      statement.bindString(start + 3, substrateIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.getIntValue("dryTime"));
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
                                    com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
    // Same binding, with placeholders starting at position 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model,
                              DatabaseWrapper wrapper) {
    // Counts rows whose id equals the container's id value, and a count above zero means the row
    // exists.
    return new Select(Method.count()).from(DryTime.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DryTime_Table.id.eq(model.getIntValue("id")));
    return clause;
  }

  @Override
  public final DryTime toModel(
      com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
    // Builds a fresh DryTime rather than filling an existing one, and each field is set from the
    // container's map, read by field name.
    DryTime dryTime = new DryTime();

    dryTime.id = model.getIntValue("id");
    dryTime.inkIdentifier = model.getStringValue("inkIdentifier");
    dryTime.substrateIdentifier = model.getStringValue("substrateIdentifier");
    dryTime.dryTime = model.getIntValue("dryTime");

    return dryTime;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
                                   com.raizlabs.android.dbflow.structure.container.ModelContainer<DryTime, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      // Values and the defaults below are stored under field names.
      model.put("id", cursor.getInt(index_id));
    }
    else  {
        // A missing column (index -1) or a NULL value stores the default for that key instead of
        // skipping the key.
        model.putDefault("id");
      }
    int index_inkIdentifier = cursor.getColumnIndex("ink_identifier");
    if (index_inkIdentifier != -1 && !cursor.isNull(index_inkIdentifier)) {
      model.put("inkIdentifier", cursor.getString(index_inkIdentifier));
    }
    else  {
        model.putDefault("inkIdentifier");
      }
    int index_substrateIdentifier = cursor.getColumnIndex("substrate_identifier");
    if (index_substrateIdentifier != -1 && !cursor.isNull(index_substrateIdentifier)) {
      model.put("substrateIdentifier", cursor.getString(index_substrateIdentifier));
    }
    else  {
        model.putDefault("substrateIdentifier");
      }
    int index_dryTime = cursor.getColumnIndex("dry_time");
    if (index_dryTime != -1 && !cursor.isNull(index_dryTime)) {
      model.put("dryTime", cursor.getInt(index_dryTime));
    }
    else  {
        model.putDefault("dryTime");
      }
  }

  @Override
  public final ForeignKeyContainer<DryTime> toForeignKeyContainer(DryTime model) {
    ForeignKeyContainer<DryTime> foreignKeyContainer = new ForeignKeyContainer<DryTime>(DryTime.class);
    // The foreign-key container carries only the id, the table's sole primary key, which is enough
    // to refer to the row.
    foreignKeyContainer.put(DryTime_Table.id, model.id);
    return foreignKeyContainer;
  }

    @Override
    public final String getTableName() {
      return "`ink_substrate_dry_time`";
    }
}
