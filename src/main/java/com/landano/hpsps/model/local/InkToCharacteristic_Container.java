/*
 * Adapts InkToCharacteristic rows for DBFlow model containers, which hold values in a map keyed by
 * name instead of in model fields. Values are read from the container under the field names id,
 * inkIdentifier and characteristicIdentifier, then bound to the same three placeholders the
 * table's insert query uses. loadFromCursor writes them back under those same names, so reading
 * and writing agree on keys. toModel turns a container into a plain InkToCharacteristic, and
 * toForeignKeyContainer goes the other way, keeping only the id. As in the model adapter, id alone
 * identifies a row.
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
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class InkToCharacteristic_Container extends ModelContainerAdapter<InkToCharacteristic> {
  public InkToCharacteristic_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Records the Java type of each of the three table columns in the inherited columnMap, one
    // entry per column.
    columnMap.put("id", int.class);
    columnMap.put("ink_identifier", String.class);
    columnMap.put("characteristic_identifier", String.class);
  }

  @Override
  public final Class<InkToCharacteristic> getModelClass() {
    return InkToCharacteristic.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    // getIntValue supplies the id, which is always written. Each identifier string is looked up by
    // its field name and stored as SQL NULL when getStringValue returns null.
    values.put(InkToCharacteristic_Table.id.getCursorKey(), modelContainer.getIntValue("id"));
    String inkIdentifier = modelContainer.getStringValue("inkIdentifier");
    if (inkIdentifier != null) {
      values.put(InkToCharacteristic_Table.ink_identifier.getCursorKey(), inkIdentifier);
    } else {
      values.putNull(InkToCharacteristic_Table.ink_identifier.getCursorKey());
    }
    String characteristicIdentifier = modelContainer.getStringValue("characteristicIdentifier");
    if (characteristicIdentifier != null) {
      values.put(InkToCharacteristic_Table.characteristic_identifier.getCursorKey(), characteristicIdentifier);
    } else {
      values.putNull(InkToCharacteristic_Table.characteristic_identifier.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    // Updates bind exactly the same values as inserts, id included.
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<InkToCharacteristic, ?> modelContainer, int start) {
    // Binding starts at start + 1 because SQLite counts from 1. bindToStatement passes 0, which
    // gives positions 1 to 3 in the order id, ink_identifier, characteristic_identifier.
    statement.bindLong(start + 1, modelContainer.getIntValue("id"));
    String inkIdentifier = modelContainer.getStringValue("inkIdentifier");
    if (inkIdentifier != null) {
      statement.bindString(start + 2, inkIdentifier);
    } else {
      statement.bindNull(start + 2);
    }
    String characteristicIdentifier = modelContainer.getStringValue("characteristicIdentifier");
    if (characteristicIdentifier != null) {
      statement.bindString(start + 3, characteristicIdentifier);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    bindToInsertStatement(statement, modelContainer, 0);
  }

  @Override
  public final boolean exists(ModelContainer<InkToCharacteristic, ?> modelContainer,
      DatabaseWrapper wrapper) {
    // Builds a SELECT COUNT over the table, restricted by the id clause; a count above zero
    // reports the row as present.
    return new Select(Method.count())
    .from(InkToCharacteristic.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key comes from the container's "id" entry, so the container must hold an id before
    // exists can find the matching row.
    clause.and(InkToCharacteristic_Table.id.eq(modelContainer.getIntValue("id")));
    return clause;
  }

  @Override
  public final InkToCharacteristic toModel(
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    // Builds a fresh model on each call and copies the three entries into it by field name.
    InkToCharacteristic model = new InkToCharacteristic();
    model.id = modelContainer.getIntValue("id");
    model.inkIdentifier = modelContainer.getStringValue("inkIdentifier");
    model.characteristicIdentifier = modelContainer.getStringValue("characteristicIdentifier");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<InkToCharacteristic, ?> modelContainer) {
    // Values and the defaults for missing or NULL columns are both stored under field names.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getInt(index_id));
    } else {
      modelContainer.putDefault("id");
    }
    int index_inkIdentifier = cursor.getColumnIndex("ink_identifier");
    if (index_inkIdentifier != -1 && !cursor.isNull(index_inkIdentifier)) {
      modelContainer.put("inkIdentifier", cursor.getString(index_inkIdentifier));
    } else {
      modelContainer.putDefault("inkIdentifier");
    }
    int index_characteristicIdentifier = cursor.getColumnIndex("characteristic_identifier");
    if (index_characteristicIdentifier != -1 && !cursor.isNull(index_characteristicIdentifier)) {
      modelContainer.put("characteristicIdentifier", cursor.getString(index_characteristicIdentifier));
    } else {
      modelContainer.putDefault("characteristicIdentifier");
    }
  }

  @Override
  public final ForeignKeyContainer<InkToCharacteristic> toForeignKeyContainer(
      InkToCharacteristic model) {
    // Only the primary key is copied, so the foreign key container identifies the row by id and
    // carries neither identifier string.
    ForeignKeyContainer<InkToCharacteristic> foreignKeyContainer = new ForeignKeyContainer<>(InkToCharacteristic.class);
    foreignKeyContainer.put(InkToCharacteristic_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Returns the same quoted name as the model adapter's getTableName.
    return "`ink_ink_characteristics`";
  }
}
