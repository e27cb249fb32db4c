/*
 * Maps Language rows to and from the `languages` table through DBFlow's ModelAdapter. It binds id
 * and then language_code, in that order, both for ContentValues and for the prepared INSERT OR
 * REPLACE statement. Reading a cursor fills a Language model and defaults any absent columns. id
 * is the primary key used by exists and the primary clause, while language_code carries its own
 * unique constraint. Column lookup is delegated to Language_Table.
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

public final class Language_Adapter extends ModelAdapter<Language> {
  public Language_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Language> getModelClass() {
    return Language.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Language_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Language model) {
    // The int id is always written; a null languageCode is stored as SQL NULL, so an update clears
    // the column.
    values.put(Language_Table.id.getCursorKey(), model.id);
    if (model.languageCode != null) {
      values.put(Language_Table.language_code.getCursorKey(), model.languageCode);
    } else {
      values.putNull(Language_Table.language_code.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Language model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Language model, int start) {
    // Parameter indexes are 1-based, so start 0 puts id in placeholder 1 and language_code in
    // placeholder 2.
    statement.bindLong(start + 1, model.id);
    if (model.languageCode != null) {
      statement.bindString(start + 2, model.languageCode);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Language model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Language model) {
    int index_id = cursor.getColumnIndex("id");
    // An index of -1 means the cursor lacks the column. Missing or NULL values reset id to 0 and
    // languageCode to null.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_languageCode = cursor.getColumnIndex("language_code");
    if (index_languageCode != -1 && !cursor.isNull(index_languageCode)) {
      model.languageCode = cursor.getString(index_languageCode);
    } else {
      model.languageCode = null;
    }
  }

  @Override
  public final boolean exists(Language model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has this model's id; language_code plays no part in the
    // check.
    return new Select(Method.count())
    .from(Language.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Language model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The id is the only condition, so two models with the same id but different codes refer to
    // the same row.
    clause.and(Language_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final Language newInstance() {
    return new Language();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return Language_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `languages`(`id`,`language_code`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Both keys replace on conflict. For example, inserting id 3 with code "en" while the row with
    // id 1 already holds "en" deletes row 1, leaving at most one row per code.
    return "CREATE TABLE IF NOT EXISTS `languages`(`id` INTEGER,`language_code` TEXT UNIQUE ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Plain inserts share the OR REPLACE text, so an existing id is overwritten.
    return getCompiledStatementQuery();
  }

  @Override
  public final String getTableName() {
    return "`languages`";
  }
}
