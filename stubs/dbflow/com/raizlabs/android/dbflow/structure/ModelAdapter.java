/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Describes the table of a model: its name, columns, creation query, and how rows map to models.
 */
public abstract class ModelAdapter<TModel> extends InstanceAdapter<TModel> {

    /**
     * The definition registers the adapter itself.
     */
    public ModelAdapter(DatabaseDefinition databaseDefinition) {
    }

    /**
     * The backtick-quoted table name.
     */
    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToContentValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract BaseProperty getProperty(String columnName);

    public abstract ConflictAction getInsertOnConflictAction();

    public abstract String getCompiledStatementQuery();

    /**
     * The CREATE TABLE IF NOT EXISTS statement of the table.
     */
    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();
}
