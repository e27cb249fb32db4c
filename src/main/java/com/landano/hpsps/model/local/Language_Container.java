/*
 * Handles Language rows held in DBFlow model containers, which keep values in a map by name
 * instead of in model fields. Values are read under the field names id and languageCode and bound,
 * in that order, to the `languages` insert. loadFromCursor fills the same keys, toModel copies
 * them into a new Language, and toForeignKeyContainer keeps only the id. Row identity is the id
 * alone, matching the model adapter.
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

public final class Language_Container extends ModelContainerAdapter<Language> {
  public Language_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Records the Java type of both table columns in the inherited columnMap.
    columnMap.put("id", int.class);
    columnMap.put("language_code", String.class);
  }

  @Override
  public final Class<Language> getModelClass() {
    return Language.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<Language, ?> modelContainer) {
    // id is read as an int and always written; languageCode becomes SQL NULL whenever
    // getStringValue returns null.
    values.put(Language_Table.id.getCursorKey(), modelContainer.getIntValue("id"));
    String languageCode = modelContainer.getStringValue("languageCode");
    if (languageCode != null) {
      values.put(Language_Table.language_code.getCursorKey(), languageCode);
    } else {
      values.putNull(Language_Table.language_code.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<Language, ?> modelContainer) {
    // Updates bind the same two values as inserts.
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<Language, ?> modelContainer, int start) {
    // With start 0, id goes to placeholder 1 and languageCode to placeholder 2, since SQLite
    // counts from 1.
    statement.bindLong(start + 1, modelContainer.getIntValue("id"));
    String languageCode = modelContainer.getStringValue("languageCode");
    if (languageCode != null) {
      statement.bindString(start + 2, languageCode);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<Language, ?> modelContainer) {
    bindToInsertStatement(statement, modelContainer, 0);
  }

  @Override
  public final boolean exists(ModelContainer<Language, ?> modelContainer, DatabaseWrapper wrapper) {
    // Counts rows that match the container's id; a count above zero means the row is present.
    return new Select(Method.count())
    .from(Language.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<Language, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // The container's "id" entry must be set, since it is the only condition in the clause.
    clause.and(Language_Table.id.eq(modelContainer.getIntValue("id")));
    return clause;
  }

  @Override
  public final Language toModel(ModelContainer<Language, ?> modelContainer) {
    // Builds a new Language on each call from the container's id and languageCode entries.
    Language model = new Language();
    model.id = modelContainer.getIntValue("id");
    model.languageCode = modelContainer.getStringValue("languageCode");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<Language, ?> modelContainer) {
    // Found values and the default for a missing or NULL column are both stored under
    // "languageCode".
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      modelContainer.put("id", cursor.getInt(index_id));
    } else {
      modelContainer.putDefault("id");
    }
    int index_languageCode = cursor.getColumnIndex("language_code");
    if (index_languageCode != -1 && !cursor.isNull(index_languageCode)) {
      modelContainer.put("languageCode", cursor.getString(index_languageCode));
    } else {
      modelContainer.putDefault("languageCode");
    }
  }

  @Override
  public final ForeignKeyContainer<Language> toForeignKeyContainer(Language model) {
    ForeignKeyContainer<Language> foreignKeyContainer = new ForeignKeyContainer<>(Language.class);
    // Only the primary key is carried, which is enough to reference the row by id.
    foreignKeyContainer.put(Language_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Returns the same quoted name the model adapter uses.
    return "`languages`";
  }
}
