/*
 * Maps the same table as the title adapter, but reads and writes a ModelContainer, a holder of
 * values looked up by literal column name, instead of an object's fields. The constructor
 * registers each column's Java type in columnMap. The bind, load and key methods then fetch values
 * with getIntValue or getStringValue, or store them with put. toModel copies a container into a
 * new plain object, and toForeignKeyContainer builds a container from an object holding only its
 * id. Binding positions, primary key and table name are the same as in the adapter.
 */
package com.landano.hpsps.model.local.characteristic;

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

public final class CharacteristicCategoryTitle_Container extends ModelContainerAdapter<CharacteristicCategoryTitle> {
  public CharacteristicCategoryTitle_Container(DatabaseHolder holder,
                                               DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // These keys are the literal column names that the get, put and putDefault calls below use, so
    // renaming a column means changing both places.
    columnMap.put("id", int.class);
    columnMap.put("identifier", String.class);
    columnMap.put("lang", String.class);
    columnMap.put("text", String.class);
  }

  @Override
  public final Class<CharacteristicCategoryTitle> getModelClass() {
    return CharacteristicCategoryTitle.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
                                       ModelContainer<CharacteristicCategoryTitle, ?> model) {
    // getIntValue yields a primitive int, so id is always bound and has no null branch.
    values.put(CharacteristicCategoryTitle_Table.id.getCursorKey(), model.getIntValue("id"));
    // As in the object adapter, a null string is written as an explicit SQL NULL.
    String identifier = model.getStringValue("identifier");
    if (identifier != null) {
      values.put(CharacteristicCategoryTitle_Table.identifier.getCursorKey(), identifier);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.identifier.getCursorKey());
    }
    String lang = model.getStringValue("lang");
    if (lang != null) {
      values.put(CharacteristicCategoryTitle_Table.lang.getCursorKey(), lang);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.lang.getCursorKey());
    }
    String text = model.getStringValue("text");
    if (text != null) {
      values.put(CharacteristicCategoryTitle_Table.text.getCursorKey(), text);
    } else {
      values.putNull(CharacteristicCategoryTitle_Table.text.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
                                        ModelContainer<CharacteristicCategoryTitle, ?> model) {
    // Update values are the insert values, including id.
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
                                          ModelContainer<CharacteristicCategoryTitle, ?> model, int start) {
    // Positions are shifted by start in the same way as in the object adapter, so both can fill
    // the same four-placeholder insert statement.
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
                                    ModelContainer<CharacteristicCategoryTitle, ?> model) {
    this.bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(ModelContainer<CharacteristicCategoryTitle, ?> model,
                              DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; true for one or more.
    return new Select(Method.count()).from(CharacteristicCategoryTitle.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<CharacteristicCategoryTitle, ?>
          model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key comes from the container's "id" entry, the only column in the primary key.
    clause.and(CharacteristicCategoryTitle_Table.id.eq(model.getIntValue("id")));
    return clause;
  }

  @Override
  public final CharacteristicCategoryTitle toModel(
      ModelContainer<CharacteristicCategoryTitle, ?>
          model) {
    // Builds a new object on each call and copies all four registered columns into it.
    CharacteristicCategoryTitle characteristicCategoryTitle = new CharacteristicCategoryTitle();
    characteristicCategoryTitle.id = model.getIntValue("id");
    characteristicCategoryTitle.identifier = model.getStringValue("identifier");
    characteristicCategoryTitle.lang = model.getStringValue("lang");
    characteristicCategoryTitle.text = model.getStringValue("text");
    return characteristicCategoryTitle;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
                                   ModelContainer<CharacteristicCategoryTitle, ?> model) {
    // A column missing from the cursor (index -1) or holding SQL NULL goes through putDefault
    // instead of keeping an earlier value in the container.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getInt(index_id));
    } else {
      model.putDefault("id");
    }
    int index_identifier = cursor.getColumnIndex("identifier");
    if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.put("identifier", cursor.getString(index_identifier));
    } else {
      model.putDefault("identifier");
    }
    int index_lang = cursor.getColumnIndex("lang");
    if (index_lang != -1 && !cursor.isNull(index_lang)) {
      model.put("lang", cursor.getString(index_lang));
    } else {
      model.putDefault("lang");
    }
    int index_text = cursor.getColumnIndex("text");
    if (index_text != -1 && !cursor.isNull(index_text)) {
      model.put("text", cursor.getString(index_text));
    } else {
      model.putDefault("text");
    }
  }

  @Override
  public final ForeignKeyContainer<CharacteristicCategoryTitle> toForeignKeyContainer(
      CharacteristicCategoryTitle model) {
    // Only id is put, which is enough to find the row because id is the whole primary key.
    ForeignKeyContainer<CharacteristicCategoryTitle> foreignKeyContainer = new ForeignKeyContainer<>(CharacteristicCategoryTitle.class);
    foreignKeyContainer.put(CharacteristicCategoryTitle_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Same backtick-quoted name as the object adapter.
    return "`ink_characteristic_category_titles`";
  }
}
