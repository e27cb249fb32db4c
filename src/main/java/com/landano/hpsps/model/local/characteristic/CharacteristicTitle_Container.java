/*
 * Does for ModelContainer instances what CharacteristicTitle_Adapter does for CharacteristicTitle
 * objects. Values are read and written under the keys id, identifier, lang and text, which match
 * both the field names and the column names here. Writing binds those four in table order,
 * loadFromCursor fills a container from a row, and toModel copies a container into a new
 * CharacteristicTitle. Rows are matched by id only, in both exists and getPrimaryConditionClause.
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

public final class CharacteristicTitle_Container extends ModelContainerAdapter<CharacteristicTitle> {
    /**
     * Records each column's Java type: id is a primitive int and the other three are strings. The
     * holder argument is unused here.
     */
    public CharacteristicTitle_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.columnMap.put("id", Integer.TYPE);
        this.columnMap.put("identifier", String.class);
        this.columnMap.put("lang", String.class);
        this.columnMap.put("text", String.class);
    }

    public final Class<CharacteristicTitle> getModelClass() {
        return CharacteristicTitle.class;
    }

    /**
     * A null string becomes an explicit NULL rather than a missing key. id has no null branch and
     * is read through getIntValue.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        contentValues.put(CharacteristicTitle_Table.id.getCursorKey(), modelContainer.getIntValue("id"));
        String identifier = modelContainer.getStringValue("identifier");
        if (identifier != null) {
            contentValues.put(CharacteristicTitle_Table.identifier.getCursorKey(), identifier);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.identifier.getCursorKey());
        }
        String lang = modelContainer.getStringValue("lang");
        if (lang != null) {
            contentValues.put(CharacteristicTitle_Table.lang.getCursorKey(), lang);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.lang.getCursorKey());
        }
        String text = modelContainer.getStringValue("text");
        if (text != null) {
            contentValues.put(CharacteristicTitle_Table.text.getCursorKey(), text);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.text.getCursorKey());
        }
    }

    /**
     * Update values equal insert values, id included.
     */
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        bindToInsertValues(contentValues, modelContainer);
    }

    /**
     * Slots from start + 1 to start + 4 follow the same column order as the table's property list.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicTitle, ?> modelContainer, int start) {
        databaseStatement.bindLong(start + 1, modelContainer.getIntValue("id"));
        String identifier = modelContainer.getStringValue("identifier");
        if (identifier != null) {
            databaseStatement.bindString(start + 2, identifier);
        } else {
            databaseStatement.bindNull(start + 2);
        }
        String lang = modelContainer.getStringValue("lang");
        if (lang != null) {
            databaseStatement.bindString(start + 3, lang);
        } else {
            databaseStatement.bindNull(start + 3);
        }
        String text = modelContainer.getStringValue("text");
        if (text != null) {
            databaseStatement.bindString(start + 4, text);
        } else {
            databaseStatement.bindNull(start + 4);
        }
    }

    /**
     * Offset 0 binds slots 1 to 4, which suits a statement whose only placeholders are these four
     * columns.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        bindToInsertStatement(databaseStatement, modelContainer, 0);
    }

    /**
     * Counts rows with the container's id, and a count above zero means the row exists. A row that
     * shares identifier and lang but has a different id is not counted.
     */
    public final boolean exists(ModelContainer<CharacteristicTitle, ?> modelContainer, DatabaseWrapper databaseWrapper) {
        return new Select(Method.count()).from(CharacteristicTitle.class).where(getPrimaryConditionClause(modelContainer)).count(databaseWrapper) > 0;
    }

    /**
     * One AND condition on id, with the value taken from the container.
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<CharacteristicTitle, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(CharacteristicTitle_Table.id.eq(modelContainer.getIntValue("id")));
        return clause;
    }

    /**
     * Copies the four values into a new CharacteristicTitle, one object per call.
     */
    public final CharacteristicTitle toModel(ModelContainer<CharacteristicTitle, ?> modelContainer) {
        CharacteristicTitle characteristicTitle = new CharacteristicTitle();
        characteristicTitle.id = modelContainer.getIntValue("id");
        characteristicTitle.identifier = modelContainer.getStringValue("identifier");
        characteristicTitle.lang = modelContainer.getStringValue("lang");
        characteristicTitle.text = modelContainer.getStringValue("text");
        return characteristicTitle;
    }

    /**
     * Looks each column up by name, so column order in the cursor does not matter. A column absent
     * from the cursor (index -1) is handled like SQL NULL, by calling putDefault for its key.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id == -1 || cursor.isNull(index_id)) {
            modelContainer.putDefault("id");
        } else {
            modelContainer.put("id", cursor.getInt(index_id));
        }
        int index_identifier = cursor.getColumnIndex("identifier");
        if (index_identifier == -1 || cursor.isNull(index_identifier)) {
            modelContainer.putDefault("identifier");
        } else {
            modelContainer.put("identifier", cursor.getString(index_identifier));
        }
        int index_lang = cursor.getColumnIndex("lang");
        if (index_lang == -1 || cursor.isNull(index_lang)) {
            modelContainer.putDefault("lang");
        } else {
            modelContainer.put("lang", cursor.getString(index_lang));
        }
        int index_text = cursor.getColumnIndex("text");
        if (index_text == -1 || cursor.isNull(index_text)) {
            modelContainer.putDefault("text");
        } else {
            modelContainer.put("text", cursor.getString(index_text));
        }
    }

    /**
     * Carries only id, the value another table's foreign key refers to.
     */
    public final ForeignKeyContainer<CharacteristicTitle> toForeignKeyContainer(CharacteristicTitle characteristicTitle) {
        ForeignKeyContainer<CharacteristicTitle> foreignKeyContainer = new ForeignKeyContainer<>(CharacteristicTitle.class);
        foreignKeyContainer.put(CharacteristicTitle_Table.id, characteristicTitle.id);
        return foreignKeyContainer;
    }

    /**
     * Same backticked name as the adapter's, so both work on one table.
     */
    public final String getTableName() {
        return "`ink_characteristic_titles`";
    }
}
