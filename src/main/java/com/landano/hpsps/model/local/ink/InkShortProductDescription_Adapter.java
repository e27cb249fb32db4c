/*
 * Maps InkShortProductDescription objects to and from rows of the ink_short_product_descriptions
 * table. The four fields are written either into ContentValues keyed by column name or into
 * positional statement parameters, and read back from a Cursor by column name. Column keys and
 * name-to-property lookup come from InkShortProductDescription_Table, so the two files must agree
 * on column names. Rows are identified by id alone. Inserts run as INSERT OR REPLACE, so saving a
 * model whose id already exists overwrites that row.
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

public final class InkShortProductDescription_Adapter extends ModelAdapter<InkShortProductDescription> {
  /**
   * Creates an Adapter with the specified {@link DatabaseDefinition}
   */
  public InkShortProductDescription_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InkShortProductDescription> getModelClass() {
    return InkShortProductDescription.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return InkShortProductDescription_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      InkShortProductDescription model) {
    // id is written with no null check, unlike the three string columns, so a model with id 0
    // stores 0 as its key rather than NULL.
    values.put(InkShortProductDescription_Table.id.getCursorKey(), model.id);
    if (model.identifier != null) {
      values.put(InkShortProductDescription_Table.identifier.getCursorKey(), model.identifier);
    } else {
      values.putNull(InkShortProductDescription_Table.identifier.getCursorKey());
    }
    if (model.lang != null) {
      values.put(InkShortProductDescription_Table.lang.getCursorKey(), model.lang);
    } else {
      values.putNull(InkShortProductDescription_Table.lang.getCursorKey());
    }
    if (model.text != null) {
      values.put(InkShortProductDescription_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(InkShortProductDescription_Table.text.getCursorKey());
    }
  }

  /**
   * Updates reuse the insert mapping, so the id column is also written on update along with the
   * three string columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      InkShortProductDescription model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      InkShortProductDescription model, int start) {
    // Parameter positions follow the column order of the INSERT queries (id, identifier, lang,
    // text), shifted by start. With start 0, id binds at 1 and text at 4. Reordering these binds
    // without changing the query would put values in the wrong columns.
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
  public final void bindToStatement(DatabaseStatement statement,
      InkShortProductDescription model) {
    // start is 0 because the statement's placeholders are numbered from 1, matching the 1 + start
    // offset above.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, InkShortProductDescription model) {
    // Columns are found by name, so a cursor whose projection omits a column yields index -1. That
    // field is then reset to 0 or null instead of throwing. Every field is overwritten either way,
    // so a reused model object never keeps values from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_identifier = cursor.getColumnIndex("identifier");
    if(index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.identifier = cursor.getString(index_identifier);
    } else {
      model.identifier = null;
    }
    int index_lang = cursor.getColumnIndex("lang");
    if(index_lang != -1 && !cursor.isNull(index_lang)) {
      model.lang = cursor.getString(index_lang);
    } else {
      model.lang = null;
    }
    int index_text = cursor.getColumnIndex("text");
    if(index_text != -1 && !cursor.isNull(index_text)) {
      model.text = cursor.getString(index_text);
    } else {
      model.text = null;
    }
  }

  @Override
  public final boolean exists(InkShortProductDescription model, DatabaseWrapper wrapper) {
    // Runs a COUNT over rows matching the primary-key clause and reports true when at least one
    // exists.
    return new Select(Method.count()).from(InkShortProductDescription.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      InkShortProductDescription model) {
    // Only id goes into the clause. exists can therefore return false while another row shares the
    // same identifier and lang, and an insert would then replace that row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(InkShortProductDescription_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final InkShortProductDescription newInstance() {
    return new InkShortProductDescription();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return InkShortProductDescription_Table.getProperty(columnName);
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With REPLACE, inserting a model whose id is already stored replaces the stored row instead
    // of failing on the primary key.
    return ConflictAction.REPLACE;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The SQL is identical to getInsertStatementQuery. Its placeholder order must stay in step
    // with bindToInsertStatement.
    return "INSERT OR REPLACE INTO `ink_short_product_descriptions`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // identifier and lang are UNIQUE ON CONFLICT REPLACE, so inserting a second row with an equal
    // non-null identifier and lang deletes the earlier row even when its id differs; rows with
    // NULL identifiers do not collide.
    return "CREATE TABLE IF NOT EXISTS `ink_short_product_descriptions`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `ink_short_product_descriptions`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ink_short_product_descriptions`";
  }
}
