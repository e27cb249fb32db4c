/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The table mapping of a model for values kept in a {@link ModelContainer}.
 */
public abstract class ModelContainerAdapter<TModel> {

    /**
     * Column name to the Java type of its value.
     */
    protected final Map<String, Class<?>> columnMap = new LinkedHashMap<>();

    public ModelContainerAdapter(DatabaseDefinition databaseDefinition) {
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<TModel, ?> model);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<TModel, ?> model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, ModelContainer<TModel, ?> model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, ModelContainer<TModel, ?> model);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<TModel, ?> model);

    public abstract boolean exists(ModelContainer<TModel, ?> model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<TModel, ?> model);

    public abstract TModel toModel(ModelContainer<TModel, ?> model);

    public abstract ForeignKeyContainer<TModel> toForeignKeyContainer(TModel model);
}
