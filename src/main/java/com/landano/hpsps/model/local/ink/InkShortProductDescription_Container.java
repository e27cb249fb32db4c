/*
 * Gives the same table mapping as the adapter, but for ModelContainer objects that hold column
 * values by name instead of in model fields. The constructor registers each column's Java type in
 * columnMap. The bind and load methods read and write container entries under the same four names.
 * toModel copies a container into a new InkShortProductDescription. toForeignKeyContainer goes the
 * other way, keeping only id. The string keys used here must match both the column names in
 * InkShortProductDescription_Table and the keys registered in columnMap.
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

public final class InkShortProductDescription_Container extends ModelContainerAdapter<InkShortProductDescription> {
  /**
   * Creates an Adapter with the specified {@link DatabaseDefinition}
   */
  public InkShortProductDescription_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Registers each column's Java type under the exact key strings that the getIntValue,
    // getStringValue and put calls below use. A renamed column has to change in all of those
    // places.
    columnMap.put("id",int.class);
    columnMap.put("identifier",String.class);
    columnMap.put("lang",String.class);
    columnMap.put("text",String.class);
  }

  @Override
  public final Class<InkShortProductDescription> getModelClass() {
    return InkShortProductDescription.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<InkShortProductDescription, ?> model) {
    // id is read with getIntValue and written with no null check. Only the string values are
    // tested for null before binding.
    values.put(InkShortProductDescription_Table.id.getCursorKey(), model.getIntValue("id"));
    String identifier = model.getStringValue("identifier");
    if (identifier != null) {
      values.put(InkShortProductDescription_Table.identifier.getCursorKey(), identifier);
    } else {
      values.putNull(InkShortProductDescription_Table.identifier.getCursorKey());
    }
    String lang = model.getStringValue("lang");
    if (lang != null) {
      values.put(InkShortProductDescription_Table.lang.getCursorKey(), lang);
    } else {
      values.putNull(InkShortProductDescription_Table.lang.getCursorKey());
    }
    String text = model.getStringValue("text");
    if (text != null) {
      values.put(InkShortProductDescription_Table.text.getCursorKey(), text);
    } else {
      values.putNull(InkShortProductDescription_Table.text.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<InkShortProductDescription, ?> model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<InkShortProductDescription, ?> model, int start) {
    // Parameter positions match the adapter and the INSERT column order: id at 1 + start, then
    // identifier, lang and text at 2, 3 and 4 + start.
    statement.bindLong(1 + start, model.getIntValue("id"));
    String identifier = model.getStringValue("identifier");
    if (identifier != null) {
      statement.bindString(2 + start, identifier);
    } else {
      statement.bindNull(2 + start);
    }
    String lang = model.getStringValue("lang");
    if (lang != null) {
      statement.bindString(3 + start, lang);
    } else {
      statement.bindNull(3 + start);
    }
    String text = model.getStringValue("text");
    if (text != null) {
      statement.bindString(4 + start, text);
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<InkShortProductDescription, ?> model) {
    // start 0 lines the binds up with placeholders numbered from 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<InkShortProductDescription, ?> model,
      DatabaseWrapper wrapper) {
    // Does the same COUNT as the adapter's exists, but takes the id from the container entry
    // instead of a model field.
    return new Select(Method.count()).from(InkShortProductDescription.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<InkShortProductDescription, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // As in the adapter, the clause matches on id only; identifier and lang play no part in
    // identifying the row.
    clause.and(InkShortProductDescription_Table.id.eq(model.getIntValue("id")));
    return clause;
  }

  @Override
  public final InkShortProductDescription toModel(
      ModelContainer<InkShortProductDescription, ?> container) {
    // Builds a new model on each call, reading from the container without changing it. Later edits
    // to the returned model do not flow back into the container.
    InkShortProductDescription newModel = new InkShortProductDescription();
    newModel.id = container.getIntValue("id");
    newModel.identifier = container.getStringValue("identifier");
    newModel.lang = container.getStringValue("lang");
    newModel.text = container.getStringValue("text");
    return newModel;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<InkShortProductDescription, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      // A column missing from the cursor or holding NULL goes through putDefault instead of put.
      // This is the same rule under which the adapter falls back to 0 or null.
      model.put("id", cursor.getInt(index_id));
    } else {
      model.putDefault("id");
    }
    int index_identifier = cursor.getColumnIndex("identifier");
    if(index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.put("identifier", cursor.getString(index_identifier));
    } else {
      model.putDefault("identifier");
    }
    int index_lang = cursor.getColumnIndex("lang");
    if(index_lang != -1 && !cursor.isNull(index_lang)) {
      model.put("lang", cursor.getString(index_lang));
    } else {
      model.putDefault("lang");
    }
    int index_text = cursor.getColumnIndex("text");
    if(index_text != -1 && !cursor.isNull(index_text)) {
      model.put("text", cursor.getString(index_text));
    } else {
      model.putDefault("text");
    }
  }

  @Override
  public final ForeignKeyContainer<InkShortProductDescription> toForeignKeyContainer(
      InkShortProductDescription model) {
    // Only id, the primary key, is copied into the foreign-key container, so it identifies the row
    // without carrying identifier, lang or text.
    ForeignKeyContainer<InkShortProductDescription> foreignKeyContainer = new ForeignKeyContainer<InkShortProductDescription>(InkShortProductDescription.class);
    foreignKeyContainer.put(InkShortProductDescription_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`ink_short_product_descriptions`";
  }
}
