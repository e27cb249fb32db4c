/*
 * Maps InkProductDescription objects to and from the ink_product_descriptions table through their
 * public fields. The bind methods copy the fields into ContentValues or into the four placeholders
 * of the INSERT OR REPLACE statement. loadFromCursor fills a model from a query row, and the
 * creation query defines the table. Writes replace on conflict, through both the statement text
 * and getInsertOnConflictAction. exists and getPrimaryConditionClause identify a row by id alone,
 * and column properties and name lookup are handed to InkProductDescription_Table.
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

public final class InkProductDescription_Adapter extends ModelAdapter<InkProductDescription> {

    public InkProductDescription_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<InkProductDescription> getModelClass() {
        return InkProductDescription.class;
    }

    public final IProperty[] getAllColumnProperties() {
        return InkProductDescription_Table.getAllColumnProperties();
    }

    public final void bindToInsertValues(ContentValues values, InkProductDescription model) {
        // id is a primitive int and is always written. Each text field that is null is stored with
        // putNull, so the key is still present with a SQL NULL value.
        values.put(InkProductDescription_Table.id.getCursorKey(), model.id);
        if (model.identifier != null) {
            values.put(InkProductDescription_Table.identifier.getCursorKey(), model.identifier);
        } else {
            values.putNull(InkProductDescription_Table.identifier.getCursorKey());
        }
        if (model.lang != null) {
            values.put(InkProductDescription_Table.lang.getCursorKey(), model.lang);
        } else {
            values.putNull(InkProductDescription_Table.lang.getCursorKey());
        }
        if (model.text != null) {
            values.put(InkProductDescription_Table.text.getCursorKey(), model.text);
        } else {
            values.putNull(InkProductDescription_Table.text.getCursorKey());
        }
    }

    public final void bindToContentValues(ContentValues values, InkProductDescription model) {
        // Updates reuse the insert mapping, so they also write id.
        bindToInsertValues(values, model);
    }

    public final void bindToInsertStatement(DatabaseStatement stmt, InkProductDescription model, int start) {
        // The placeholder order id, identifier, lang, text matches the column list in
        // getInsertStatementQuery. With start 0 the values go to 1 through 4, so reordering either
        // side sends values into the wrong columns.
        stmt.bindLong(1 + start, model.id);
        if (model.identifier != null) {
            stmt.bindString(2 + start, model.identifier);
        } else {
            stmt.bindNull(2 + start);
        }
        if (model.lang != null) {
            stmt.bindString(3 + start, model.lang);
        } else {
            stmt.bindNull(3 + start);
        }
        if (model.text != null) {
            stmt.bindString(4 + start, model.text);
        } else {
            stmt.bindNull(4 + start);
        }
    }

    public final void bindToStatement(DatabaseStatement stmt, InkProductDescription model) {
        bindToInsertStatement(stmt, model, 0);
    }

    public final String getCompiledStatementQuery() {
        // The compiled and insert queries are the same INSERT OR REPLACE text, so saving a model
        // whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `ink_product_descriptions`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
    }

    /**
     * A second row with an existing identifier and lang replaces the older row, even under a
     * different id, because of ON CONFLICT REPLACE.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ink_product_descriptions`(`id` INTEGER,`identifier` TEXT,`lang` TEXT,`text` TEXT, UNIQUE(`identifier`,`lang`) ON CONFLICT REPLACE, PRIMARY KEY(`id`));";
    }

    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `ink_product_descriptions`(`id`,`identifier`,`lang`,`text`) VALUES (?,?,?,?)";
    }

    public final String getTableName() {
        return "`ink_product_descriptions`";
    }

    public final boolean exists(InkProductDescription model, DatabaseWrapper wrapper) {
        // True when at least one row has the model's id. A row with the same identifier and lang
        // but another id does not count.
        return new Select(Method.count()).from(InkProductDescription.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(InkProductDescription model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(InkProductDescription_Table.id.eq(model.id));
        return clause;
    }

    public final void loadFromCursor(Cursor cursor, InkProductDescription model) {
        int index_id = cursor.getColumnIndex("id");
        // Every field is assigned on both branches: 0 for id and null for the strings when the
        // column is missing from the cursor or NULL. As a result, a reused model keeps no value
        // from an earlier row.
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

    public final BaseProperty getProperty(String name) {
        return InkProductDescription_Table.getProperty(name);
    }

    public final ConflictAction getInsertOnConflictAction() {
        // Agrees with the OR REPLACE in the insert query text.
        return ConflictAction.REPLACE;
    }

    public final InkProductDescription newInstance() {
        return new InkProductDescription();
    }

}
