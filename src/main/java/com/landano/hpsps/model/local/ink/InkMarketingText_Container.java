/*
 * Performs the same table mapping as the adapter for ink_marketing_texts, but reads and writes a
 * ModelContainer instead of InkMarketingText fields. A ModelContainer is a map keyed by column
 * name. The constructor registers each column's Java type in columnMap, the bind methods fetch
 * values by those names, loadFromCursor stores values under them, and toModel copies them into a
 * new InkMarketingText. Rows are again identified only by id, both in exists and in the
 * foreign-key container.
 */
package com.landano.hpsps.model.local.ink;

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

public final class InkMarketingText_Container extends ModelContainerAdapter<InkMarketingText> {

  public InkMarketingText_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

    // Registers the column names and Java types that the container is keyed by. Every literal name
    // used below must match one of these four entries.
    columnMap.put("id", int.class);
    columnMap.put("identifier", String.class);
    columnMap.put("lang", String.class);
    columnMap.put("text", String.class);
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
  public final void bindToInsertValues(ContentValues values, ModelContainer<InkMarketingText, ?> model) {
    // id is fetched as an int and always written, like the plain adapter's primitive field.
    values.put(InkMarketingText_Table.id.getCursorKey(), model.getIntValue("id"));
    // Each string is read into a local once, so the null check and the stored value come from the
    // same lookup.
    String val_identifier = model.getStringValue("identifier");
    if (val_identifier != null) {
      values.put(InkMarketingText_Table.identifier.getCursorKey(), val_identifier);
    } else {
      values.putNull(InkMarketingText_Table.identifier.getCursorKey());
    }
    String val_lang = model.getStringValue("lang");
    if (val_lang != null) {
      values.put(InkMarketingText_Table.lang.getCursorKey(), val_lang);
    } else {
      values.putNull(InkMarketingText_Table.lang.getCursorKey());
    }
    String val_text = model.getStringValue("text");
    if (val_text != null) {
      values.put(InkMarketingText_Table.text.getCursorKey(), val_text);
    } else {
      values.putNull(InkMarketingText_Table.text.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<InkMarketingText, ?> model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<InkMarketingText, ?> model, int start) {
    // Placeholder positions 1 to 4 plus start follow the column order of the insert query, as in
    // the adapter.
    statement.bindLong(1 + start, model.getIntValue("id"));
    String val_identifier = model.getStringValue("identifier");
    if (val_identifier != null) {
      statement.bindString(2 + start, val_identifier);
    } else {
      statement.bindNull(2 + start);
    }
    String val_lang = model.getStringValue("lang");
    if (val_lang != null) {
      statement.bindString(3 + start, val_lang);
    } else {
      statement.bindNull(3 + start);
    }
    String val_text = model.getStringValue("text");
    if (val_text != null) {
      statement.bindString(4 + start, val_text);
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<InkMarketingText, ?> model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor c, ModelContainer<InkMarketingText, ?> model) {
    // An absent column (index -1) or a NULL value is handed to putDefault instead of being read
    // from the cursor. The same rule applies to all four columns.
    int index_id = c.getColumnIndex("id");
    if (index_id != -1 && !c.isNull(index_id)) {

      model.put("id", c.getInt(index_id));
    } else {
      model.putDefault("id");
    }

    int index_identifier = c.getColumnIndex("identifier");
    if (index_identifier != -1 && !c.isNull(index_identifier)) {

      model.put("identifier", c.getString(index_identifier));
    } else {
      model.putDefault("identifier");
    }

    int index_lang = c.getColumnIndex("lang");
    if (index_lang != -1 && !c.isNull(index_lang)) {

      model.put("lang", c.getString(index_lang));
    } else {
      model.putDefault("lang");
    }

    int index_text = c.getColumnIndex("text");
    if (index_text != -1 && !c.isNull(index_text)) {

      model.put("text", c.getString(index_text));
    } else {
      model.putDefault("text");
    }

  }

  @Override
  public final boolean exists(ModelContainer<InkMarketingText, ?> model, DatabaseWrapper wrapper) {
    // Looks up the row by the container's id value only, as in the adapter.
    return new Select(Method.count())
    .from(InkMarketingText.class).where(getPrimaryConditionClause(model))
    .count(wrapper) > 0L;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(ModelContainer<InkMarketingText, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Builds the condition id = container id; identifier and lang are not part of the key.
    clause.and(InkMarketingText_Table.id.eq(model.getIntValue("id")));
    return clause;
  }

  @Override
  public final InkMarketingText toModel(ModelContainer<InkMarketingText, ?> container) {
    InkMarketingText ret = new InkMarketingText();

    ret.id = container.getIntValue("id");

    ret.identifier = container.getStringValue("identifier");

    ret.lang = container.getStringValue("lang");

    ret.text = container.getStringValue("text");
    return ret;
  }

  @Override
  public final ForeignKeyContainer<InkMarketingText> toForeignKeyContainer(InkMarketingText model) {
    // The foreign-key container carries only id, the primary key. identifier, lang and text are
    // left out, so it references the row rather than copying it.
    ForeignKeyContainer<InkMarketingText> foreignKeyContainer = new ForeignKeyContainer<>(InkMarketingText.class);
    foreignKeyContainer.put(InkMarketingText_Table.id, model.id);
    return foreignKeyContainer;
  }

}
