/*
 * Moves InkMarketingTitle objects in and out of the ink_marketing_titles table. The bind methods
 * write id, identifier, lang and text into ContentValues or statement slots, loadFromCursor fills
 * an object from a row, and exists with getPrimaryConditionClause finds a row by id. Layout and
 * behaviour repeat the marketing text adapter column for column; only the model class and the
 * table name differ. Both insert queries use OR REPLACE, so writing an existing id replaces that
 * row instead of raising a constraint error.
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

public final class InkMarketingTitle_Adapter extends ModelAdapter<InkMarketingTitle> {

  public InkMarketingTitle_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InkMarketingTitle> getModelClass() {
    return InkMarketingTitle.class;
  }

  @Override
  public final String getTableName() {
    return "`ink_marketing_titles`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return InkMarketingTitle_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InkMarketingTitle model) {
    // The primitive id is written every time, as 0 if never assigned. Two unassigned titles
    // therefore share row 0, and the later save replaces the earlier one.
    values.put(InkMarketingTitle_Table.id.getCursorKey(), model.id);
    // A null field becomes SQL NULL. SQLite counts NULLs as distinct under UNIQUE, so a title with
    // a null identifier or lang never displaces another through the unique pair.
    if (model.identifier != null) {
      values.put(InkMarketingTitle_Table.identifier.getCursorKey(), model.identifier);
    } else {
      values.putNull(InkMarketingTitle_Table.identifier.getCursorKey());
    }

    if (model.lang != null) {
      values.put(InkMarketingTitle_Table.lang.getCursorKey(), model.lang);
    } else {
      values.putNull(InkMarketingTitle_Table.lang.getCursorKey());
    }

    if (model.text != null) {
      values.put(InkMarketingTitle_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(InkMarketingTitle_Table.text.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, InkMarketingTitle model) {
    // Update values come from the insert binding, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InkMarketingTitle model, int start) {
    // The n-th column goes to position n plus start. With start 0 that is 1 to 4, matching the
    // placeholders in the queries below.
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
  public final void bindToStatement(DatabaseStatement statement, InkMarketingTitle model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor c, InkMarketingTitle model) {
    // A column missing from the projection or holding NULL sets the field to 0 or null,
    // overwriting whatever the object held before.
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
  public final boolean exists(InkMarketingTitle model, DatabaseWrapper wrapper) {
    // True when at least one row has this id. A row that matches only on identifier and lang does
    // not count.
    return new Select(Method.count())
    .from(InkMarketingTitle.class).where(getPrimaryConditionClause(model))
    .count(wrapper) > 0L;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(InkMarketingTitle model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(InkMarketingTitle_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final InkMarketingTitle newInstance() {
    return new InkMarketingTitle();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return InkMarketingTitle_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Must agree with the OR REPLACE wording of the compiled and insert queries.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery, so both insert paths behave identically.
    return "INSERT OR REPLACE INTO `ink_marketing_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  /**
   * identifier and lang are UNIQUE ON CONFLICT REPLACE, so a new row with a repeated identifier
   * and lang removes the older one even under a different id.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ink_marketing_titles`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_marketing_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }
}
