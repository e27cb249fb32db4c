/*
 * Maps CharacteristicTitle objects to and from ink_characteristic_titles by reading and writing
 * their public fields directly. Inserts use INSERT OR REPLACE, with the four columns bound in the
 * order id, identifier, lang, text. loadFromCursor fills an existing instance from a row.
 * Existence checks are keyed on id alone through getPrimaryConditionClause, while the table itself
 * also keeps each identifier and lang pair to a single row.
 */
package com.landano.hpsps.model.local.characteristic;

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

public final class CharacteristicTitle_Adapter extends ModelAdapter<CharacteristicTitle> {
    public CharacteristicTitle_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<CharacteristicTitle> getModelClass() {
        return CharacteristicTitle.class;
    }

    /**
     * Returns the table's property list, whose order matches the binding slots.
     */
    public final IProperty[] getAllColumnProperties() {
        return CharacteristicTitle_Table.getAllColumnProperties();
    }

    /**
     * A null string field is put as an explicit NULL, so its key is present in the map. id is a
     * primitive, so it is always written.
     */
    public final void bindToInsertValues(ContentValues contentValues, CharacteristicTitle characteristicTitle) {
        contentValues.put(CharacteristicTitle_Table.id.getCursorKey(), characteristicTitle.id);
        if (characteristicTitle.identifier != null) {
            contentValues.put(CharacteristicTitle_Table.identifier.getCursorKey(), characteristicTitle.identifier);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.identifier.getCursorKey());
        }
        if (characteristicTitle.lang != null) {
            contentValues.put(CharacteristicTitle_Table.lang.getCursorKey(), characteristicTitle.lang);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.lang.getCursorKey());
        }
        if (characteristicTitle.text != null) {
            contentValues.put(CharacteristicTitle_Table.text.getCursorKey(), characteristicTitle.text);
        } else {
            contentValues.putNull(CharacteristicTitle_Table.text.getCursorKey());
        }
    }

    /**
     * Update values are the same as insert values, id included.
     */
    public final void bindToContentValues(ContentValues contentValues, CharacteristicTitle characteristicTitle) {
        bindToInsertValues(contentValues, characteristicTitle);
    }

    /**
     * Slots run from start + 1 to start + 4 in the order id, identifier, lang, text, matching the
     * column list of the insert query.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CharacteristicTitle characteristicTitle, int start) {
        databaseStatement.bindLong(start + 1, characteristicTitle.id);
        if (characteristicTitle.identifier != null) {
            databaseStatement.bindString(start + 2, characteristicTitle.identifier);
        } else {
            databaseStatement.bindNull(start + 2);
        }
        if (characteristicTitle.lang != null) {
            databaseStatement.bindString(start + 3, characteristicTitle.lang);
        } else {
            databaseStatement.bindNull(start + 3);
        }
        if (characteristicTitle.text != null) {
            databaseStatement.bindString(start + 4, characteristicTitle.text);
        } else {
            databaseStatement.bindNull(start + 4);
        }
    }

    /**
     * Starting at 0 binds slots 1 to 4, which line up with the four placeholders of
     * getInsertStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, CharacteristicTitle characteristicTitle) {
        bindToInsertStatement(databaseStatement, characteristicTitle, 0);
    }

    /**
     * Reads columns by name. An absent column (index -1) and a NULL value are both treated as
     * empty, which gives id 0 and null strings. Every field is therefore overwritten, so a reused
     * instance keeps no old values.
     */
    public final void loadFromCursor(Cursor cursor, CharacteristicTitle characteristicTitle) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id == -1 || cursor.isNull(index_id)) {
            characteristicTitle.id = 0;
        } else {
            characteristicTitle.id = cursor.getInt(index_id);
        }
        int index_identifier = cursor.getColumnIndex("identifier");
        if (index_identifier == -1 || cursor.isNull(index_identifier)) {
            characteristicTitle.identifier = null;
        } else {
            characteristicTitle.identifier = cursor.getString(index_identifier);
        }
        int index_lang = cursor.getColumnIndex("lang");
        if (index_lang == -1 || cursor.isNull(index_lang)) {
            characteristicTitle.lang = null;
        } else {
            characteristicTitle.lang = cursor.getString(index_lang);
        }
        int index_text = cursor.getColumnIndex("text");
        if (index_text == -1 || cursor.isNull(index_text)) {
            characteristicTitle.text = null;
        } else {
            characteristicTitle.text = cursor.getString(index_text);
        }
    }

    /**
     * Checks only the id, although identifier and lang are also unique.
     */
    public final boolean exists(CharacteristicTitle characteristicTitle, DatabaseWrapper databaseWrapper) {
        return new Select(Method.count()).from(CharacteristicTitle.class).where(getPrimaryConditionClause(characteristicTitle)).count(databaseWrapper) > 0;
    }

    /**
     * A single condition, id = value. For example, a title with id 0 matches a row stored with id
     * 0.
     */
    public final ConditionGroup getPrimaryConditionClause(CharacteristicTitle characteristicTitle) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(CharacteristicTitle_Table.id.eq(characteristicTitle.id));
        return clause;
    }

    /**
     * Returns an empty instance, with id 0 and null strings, for the framework to fill.
     */
    public final CharacteristicTitle newInstance() {
        return new CharacteristicTitle();
    }

    /**
     * Delegates to the table, so an unknown name throws IllegalArgumentException.
     */
    public final BaseProperty getProperty(String columnName) {
        return CharacteristicTitle_Table.getProperty(columnName);
    }

    /**
     * REPLACE makes an insert over an existing id replace that row instead of failing.
     */
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    /**
     * Same text as getInsertStatementQuery, so compiled statements and insert statements both
     * replace on conflict.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `ink_characteristic_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
    }

    /**
     * identifier and lang are UNIQUE ON CONFLICT REPLACE. Inserting a title whose identifier and
     * lang already exist under another id deletes that older row. NULL identifiers do not collide
     * with each other.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ink_characteristic_titles`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
    }

    /**
     * OR REPLACE on id, together with the table's unique identifier and lang pair, means one write
     * can remove up to two older rows: one with the same id and one with the same identifier and
     * lang.
     */
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `ink_characteristic_titles`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
    }

    /**
     * Backticked name for direct use in SQL.
     */
    public final String getTableName() {
        return "`ink_characteristic_titles`";
    }
}
