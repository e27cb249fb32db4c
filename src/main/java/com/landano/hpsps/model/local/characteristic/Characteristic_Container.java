/*
 * Converts between Characteristic objects, ModelContainer key-value holders and
 * ink_characteristics rows, for code that handles rows as maps instead of typed objects.
 * loadFromCursor fills a container from a row, and toModel builds a Characteristic from a
 * container. The bind methods write a container out in the same five-column order that
 * Characteristic_Adapter uses. Container values are read and written under the Java field names
 * (id, identifier, titleIdentifier, categoryIdentifier, sortOrder), while SQL and the table
 * properties use column names, so both naming sets must change together.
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

/**
 * A ModelContainerAdapter for Characteristic; the existence check and the key clause use only the
 * id value held in the container.
 */
public final class Characteristic_Container extends ModelContainerAdapter<Characteristic> {
  public Characteristic_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // columnMap records the Java type expected for each column, keyed by column name; id and
    // sort_order are primitive int.
    columnMap.put("id", int.class);
    columnMap.put("identifier", String.class);
    columnMap.put("title_identifier", String.class);
    columnMap.put("category_identifier", String.class);
    columnMap.put("sort_order", int.class);
  }

  @Override
  public final Class<Characteristic> getModelClass() {
    return Characteristic.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
                                       ModelContainer<Characteristic, ?> container) {
    // Values are fetched by field name, for example titleIdentifier, and written under the
    // matching column key, such as title_identifier. A null string becomes an explicit SQL NULL.
    contentValues.put(Characteristic_Table.id.getCursorKey(), container.getIntValue("id"));
    String identifier = container.getStringValue("identifier");
    if (identifier != null) {
      contentValues.put(Characteristic_Table.identifier.getCursorKey(), identifier);
    } else {
      contentValues.putNull(Characteristic_Table.identifier.getCursorKey());
    }

    String titleIdentifier = container.getStringValue("titleIdentifier");
    if (titleIdentifier != null) {
      contentValues.put(Characteristic_Table.title_identifier.getCursorKey(), titleIdentifier);
    } else {
      contentValues.putNull(Characteristic_Table.title_identifier.getCursorKey());
    }

    String categoryIdentifier = container.getStringValue("categoryIdentifier");
    if (categoryIdentifier != null) {
      contentValues.put(Characteristic_Table.category_identifier.getCursorKey(), categoryIdentifier);
    } else {
      contentValues.putNull(Characteristic_Table.category_identifier.getCursorKey());
    }

    contentValues.put(Characteristic_Table.sort_order.getCursorKey(), container.getIntValue("sortOrder"));
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
                                        ModelContainer<Characteristic, ?> container) {
    // Updates reuse the insert binding, so the id is written along with the other columns.
    bindToInsertValues(contentValues, container);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
                                          ModelContainer<Characteristic, ?> container, int start) {
    // Placeholders start+1 to start+5 follow the column order id, identifier, title_identifier,
    // category_identifier, sort_order.
    statement.bindLong(start + 1, container.getIntValue("id"));

    String identifier = container.getStringValue("identifier");
    if (identifier != null) {
      statement.bindString(start + 2, identifier);
    } else {
      statement.bindNull(start + 2);
    }


    String titleIdentifier = container.getStringValue("titleIdentifier");
    if (titleIdentifier != null) {
      statement.bindString(start + 3, titleIdentifier);
    } else {
      statement.bindNull(start + 3);
    }


    String categoryIdentifier = container.getStringValue("categoryIdentifier");
    if (categoryIdentifier != null) {
      statement.bindString(start + 4, categoryIdentifier);
    } else {
      statement.bindNull(start + 4);
    }

    statement.bindLong(start + 5, container.getIntValue("sortOrder"));
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
                                    ModelContainer<Characteristic, ?> container) {
    bindToInsertStatement(statement, container, 0);
  }

  @Override
  public final boolean exists(ModelContainer<Characteristic, ?> container,
                              DatabaseWrapper wrapper) {
    // Counts rows with the container's id and reports true for any count above zero.
    return new Select(Method.count()).from(Characteristic.class).where(getPrimaryConditionClause(container)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<Characteristic, ?> container) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the single id column, read from the container as an int.
    clause.and(Characteristic_Table.id.eq(container.getIntValue("id")));
    return clause;
  }

  @Override
  public final Characteristic toModel(ModelContainer<Characteristic, ?> container) {
    // Builds a fresh Characteristic on each call rather than filling an existing one, copying each
    // field from the container under its field-name key.
    Characteristic characteristic = new Characteristic();
    characteristic.id = container.getIntValue("id");

    characteristic.identifier = container.getStringValue("identifier");

    characteristic.titleIdentifier = container.getStringValue("titleIdentifier");

    characteristic.categoryIdentifier = container.getStringValue("categoryIdentifier");

    characteristic.sortOrder = container.getIntValue("sortOrder");
    return characteristic;
  }

  /**
   * Values and the defaults for missing or NULL columns are both stored under field-name keys
   * (for example "titleIdentifier").
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
                                   ModelContainer<Characteristic, ?> container) {
    // A missing column (index -1) and a NULL value are treated alike: putDefault is called for
    // that key instead of put.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getInt(index_id));
    } else {
      container.putDefault("id");
    }

    int index_identifier = cursor.getColumnIndex("identifier");
    if (index_identifier != -1 && !cursor.isNull(index_identifier)) {
      container.put("identifier", cursor.getString(index_identifier));
    } else {
      container.putDefault("identifier");
    }

    int index_title_identifier = cursor.getColumnIndex("title_identifier");
    if (index_title_identifier != -1 && !cursor.isNull(index_title_identifier)) {
      container.put("titleIdentifier", cursor.getString(index_title_identifier));
    } else {
      container.putDefault("titleIdentifier");
    }

    int index_category_identifier = cursor.getColumnIndex("category_identifier");
    if (index_category_identifier != -1 && !cursor.isNull(index_category_identifier)) {
      container.put("categoryIdentifier", cursor.getString(index_category_identifier));
    } else {
      container.putDefault("categoryIdentifier");
    }

    int index_sort_order = cursor.getColumnIndex("sort_order");
    if (index_sort_order != -1 && !cursor.isNull(index_sort_order)) {
      container.put("sortOrder", cursor.getInt(index_sort_order));
    } else {
      container.putDefault("sortOrder");
    }
  }

  @Override
  public final ForeignKeyContainer<Characteristic> toForeignKeyContainer(
      Characteristic characteristic) {
    // Only the id is stored, since that single column is what identifies the referenced row.
    ForeignKeyContainer<Characteristic> foreignKeyContainer = new ForeignKeyContainer<>(Characteristic.class);
    foreignKeyContainer.put(Characteristic_Table.id, characteristic.id);


    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    // Same backtick-quoted table name as Characteristic_Adapter returns.
    return "`ink_characteristics`";
  }
}
