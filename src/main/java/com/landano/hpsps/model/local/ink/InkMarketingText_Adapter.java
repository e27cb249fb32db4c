/*
 * Maps InkMarketingText objects to rows of the ink_marketing_texts table for DBFlow. The bind
 * methods copy the four fields into ContentValues or a prepared statement, loadFromCursor copies a
 * row back, and exists together with getPrimaryConditionClause locate a row by id alone. The
 * columns keep the order id, identifier, lang, text in the statement indexes and in the SQL
 * strings below, so a new column has to be added to all of them together. Inserts go through
 * INSERT OR REPLACE, so saving an object whose id already exists overwrites that row rather than
 * failing.
 */
package com.landano.hpsps.model.local.ink;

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

public final class InkMarketingText_Adapter extends ModelAdapter<InkMarketingText> {

  public InkMarketingText_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InkMarketingText> getModelClass() {
    return InkMarketingText.class;
  }

  @Override
  public final String getTableName() {
    return "`ink_marketing_texts`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return InkMarketingText_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InkMarketingText model) {
    // id is a primitive int, so it is always written. A model whose id was never set writes 0, and
    // two such models land on the same row.
    values.put(InkMarketingText_Table.id.getCursorKey(), model.id);
    // Null strings are stored explicitly as SQL NULL. SQLite treats NULLs as distinct in a UNIQUE
    // constraint, so rows with a null identifier or lang never replace each other through that
    // constraint.
    if (model.identifier != null) {
      values.put(InkMarketingText_Table.identifier.getCursorKey(), model.identifier);
    } else {
      values.putNull(InkMarketingText_Table.identifier.getCursorKey());
    }

    if (model.lang != null) {
      values.put(InkMarketingText_Table.lang.getCursorKey(), model.lang);
    } else {
      values.putNull(InkMarketingText_Table.lang.getCursorKey());
    }

    if (model.text != null) {
      values.put(InkMarketingText_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(InkMarketingText_Table.text.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, InkMarketingText model) {
    // Updates reuse the insert binding, so the id column is written on update too.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InkMarketingText model, int start) {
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
  public final void bindToStatement(DatabaseStatement statement, InkMarketingText model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor c, InkMarketingText model) {
    // A column missing from the cursor (index -1) or holding NULL resets the field to 0 or null
    // instead of leaving the old value. A partial projection therefore clears the fields it does
    // not select.
    int index_id = c.getColumnIndex("id");
    if (index_id != -1 && !c.isNull(index_id)) {

      model.id = c.getInt(index_id);
    } else {
      model.id = 0;
    }

    int index_identifier = c.getColumnIndex("identifier");
    if (index_identifier != -1 && !c.isNull(index_identifier)) {

      model.identifier = c.getString(index_identifier);
    } else {
      model.identifier = null;
    }

    int index_lang = c.getColumnIndex("lang");
    if (index_lang != -1 && !c.isNull(index_lang)) {

      model.lang = c.getString(index_lang);
    } else {
      model.lang = null;
    }

    int index_text = c.getColumnIndex("text");
    if (index_text != -1 && !c.isNull(index_text)) {

      model.text = c.getString(index_text);
    } else {
      model.text = null;
    }

  }

  @Override
  public final boolean exists(InkMarketingText model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id. identifier and lang play no part, so a row with
    // the same identifier and lang but a different id is reported as absent.
    return new Select(Method.count())
    .from(InkMarketingText.class).where(getPrimaryConditionClause(model))
    .count(wrapper) > 0L;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(InkMarketingText model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(InkMarketingText_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final InkMarketingText newInstance() {
    return new InkMarketingText();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return InkMarketingText_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE here matches the OR REPLACE in both insert queries below.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_marketing_texts`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  /**
   * identifier and lang are UNIQUE ON CONFLICT REPLACE, so inserting a second row with the same
   * identifier and lang deletes the older row even when its id differs; one row per language.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ink_marketing_texts`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_marketing_texts`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }
}
