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
 * The container-based counterpart of CharacteristicTitle_Adapter. Here the column names equal the
 * field names, so the read and write keys agree.
 */
public final class CharacteristicTitle_Container extends ModelContainerAdapter<CharacteristicTitle> {
    public CharacteristicTitle_Container(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // id is registered as a primitive int type, while the other columns are strings.
        this.columnMap.put("id", Integer.TYPE);
        this.columnMap.put("identifier", String.class);
        this.columnMap.put("lang", String.class);
        this.columnMap.put("text", String.class);
    }

    public final Class<CharacteristicTitle> getModelClass() {
        return CharacteristicTitle.class;
    }

    /**
     * Writes the same four columns as the adapter. A null string becomes SQL NULL.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        contentValues.put(CharacteristicTitle_Table.id.getCursorKey(), Integer.valueOf(modelContainer.getIntValue("id")));
        String stringValue = modelContainer.getStringValue("identifier");
        if (stringValue != null) {
            contentValues.put(CharacteristicTitle_Table.identifier.getCursorKey(), stringValue);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.identifier.getCursorKey());
        }
        String stringValue2 = modelContainer.getStringValue("lang");
        if (stringValue2 != null) {
            contentValues.put(CharacteristicTitle_Table.lang.getCursorKey(), stringValue2);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.lang.getCursorKey());
        }
        String stringValue3 = modelContainer.getStringValue("text");
        if (stringValue3 != null) {
            contentValues.put(CharacteristicTitle_Table.text.getCursorKey(), stringValue3);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.text.getCursorKey());
        }
    }

    public final void bindToContentValues(ContentValues contentValues, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        bindToInsertValues(contentValues, modelContainer);
    }

    /**
     * Slots from i + 1 to i + 4 follow the same column order as the table's property list.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicTitle, ?> modelContainer, int i) {
        databaseStatement.bindLong(i + 1, modelContainer.getIntValue("id"));
        String stringValue = modelContainer.getStringValue("identifier");
        if (stringValue != null) {
            databaseStatement.bindString(i + 2, stringValue);
        } else {
            databaseStatement.bindNull(i + 2);
        }
        String stringValue2 = modelContainer.getStringValue("lang");
        if (stringValue2 != null) {
            databaseStatement.bindString(i + 3, stringValue2);
        } else {
            databaseStatement.bindNull(i + 3);
        }
        String stringValue3 = modelContainer.getStringValue("text");
        if (stringValue3 != null) {
            databaseStatement.bindString(i + 4, stringValue3);
        } else {
            databaseStatement.bindNull(i + 4);
        }
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        bindToInsertStatement(databaseStatement, modelContainer, 0);
    }

    /**
     * Existence depends on id alone.
     */
    public final boolean exists(ModelContainer<CharacteristicTitle, ?> modelContainer, DatabaseWrapper databaseWrapper) {
        return new Select(Method.count()).from(CharacteristicTitle.class).where(getPrimaryConditionClause(modelContainer)).count(databaseWrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(ModelContainer<CharacteristicTitle, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(CharacteristicTitle_Table.id.eq(modelContainer.getIntValue("id")));
        return clause;
    }

    /**
     * The container keys map directly onto the fields, with no renaming.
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
     * A missing or NULL column becomes putDefault under the same key that toModel reads.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<CharacteristicTitle, ?> modelContainer) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            modelContainer.putDefault("id");
        } else {
            modelContainer.put("id", Integer.valueOf(cursor.getInt(columnIndex)));
        }
        int columnIndex2 = cursor.getColumnIndex("identifier");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            modelContainer.putDefault("identifier");
        } else {
            modelContainer.put("identifier", cursor.getString(columnIndex2));
        }
        int columnIndex3 = cursor.getColumnIndex("lang");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            modelContainer.putDefault("lang");
        } else {
            modelContainer.put("lang", cursor.getString(columnIndex3));
        }
        int columnIndex4 = cursor.getColumnIndex("text");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            modelContainer.putDefault("text");
        } else {
            modelContainer.put("text", cursor.getString(columnIndex4));
        }
    }

    /**
     * Only the primary key is carried into the foreign-key container.
     */
    public final ForeignKeyContainer<CharacteristicTitle> toForeignKeyContainer(CharacteristicTitle characteristicTitle) {
        ForeignKeyContainer<CharacteristicTitle> foreignKeyContainer = new ForeignKeyContainer<>(CharacteristicTitle.class);
        foreignKeyContainer.put(CharacteristicTitle_Table.id, Integer.valueOf(characteristicTitle.id));
        return foreignKeyContainer;
    }

    public final String getTableName() {
        return "`ink_characteristic_titles`";
    }
}
