/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the configuration and the app's databases.
 */
public class FlowManager {

    /**
     * The app's {@link DatabaseHolder}, loaded by name so that init needs only a FlowConfig.
     */
    public static final String DATABASE_HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static final Map<Class<?>, TypeConverter> TYPE_CONVERTERS = new HashMap<>();

    static {
        // Only Boolean here; DBFlow also registers converters for dates, Calendar, UUID and
        // others, plus the app's own.
        TYPE_CONVERTERS.put(Boolean.class, new BooleanConverter());
    }

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    /**
     * Loads the app's database holder. Databases of an earlier init are closed first, so the
     * files are opened again, e.g. after a new content package replaced them.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        destroy();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(DATABASE_HOLDER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the database holder " + DATABASE_HOLDER_CLASS, e);
        }
        config = flowConfig;
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.getWritableDatabase();
            }
        }
    }

    /**
     * Closes every open database and forgets the configuration; init has to run again before the
     * next query.
     */
    public static synchronized void destroy() {
        if (databaseHolder != null) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.destroy();
            }
        }
        databaseHolder = null;
        config = null;
    }

    public static synchronized Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config.getContext();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = databaseHolder == null ? null : databaseHolder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            // An IllegalStateException here; DBFlow throws its InvalidDBConfiguration for an
            // unregistered model.
            throw new IllegalStateException("No database for " + table + "; has FlowManager.init been called?");
        }
        return databaseDefinition;
    }

    /**
     * The backtick-quoted table name of a model class.
     */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return (ModelAdapter<TModel>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    public static <TQueryModel> QueryModelAdapter<TQueryModel> getQueryModelAdapter(Class<TQueryModel> queryModel) {
        return (QueryModelAdapter<TQueryModel>) getDatabaseForTable(queryModel).getQueryModelAdapterForQueryClass(queryModel);
    }

    /**
     * The adapter that makes and fills models of this class: its query model adapter, or else its
     * table's model adapter.
     */
    public static <TModel> InstanceAdapter<TModel> getInstanceAdapter(Class<TModel> modelClass) {
        QueryModelAdapter<TModel> queryModelAdapter = getQueryModelAdapter(modelClass);
        return queryModelAdapter != null ? queryModelAdapter : getModelAdapter(modelClass);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> modelClass) {
        return TYPE_CONVERTERS.get(modelClass);
    }
}
