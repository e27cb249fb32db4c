/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One database: its file, version and the adapters of its tables and query models. Opening it
 * creates the tables it lacks with the adapters' creation queries.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Class<?>, QueryModelAdapter<?>> queryModelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper databaseWrapper;

    /**
     * The file name in the app's database folder.
     */
    public abstract String getDatabaseFileName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected void addQueryModelAdapter(QueryModelAdapter<?> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        queryModelAdapters.put(adapter.getModelClass(), adapter);
    }

    public ModelAdapter<?> getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    public QueryModelAdapter<?> getQueryModelAdapterForQueryClass(Class<?> queryModel) {
        return queryModelAdapters.get(queryModel);
    }

    /**
     * The open database, opened at the first call.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (databaseWrapper == null) {
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseFileName(), null,
                    getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The tables are made in onOpen, which follows.
                }

                // Empty here, so a new version changes nothing; DBFlow's helper creates missing
                // tables and runs migrations on upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                // Runs the creation queries at every open; DBFlow runs them in onCreate and
                // onUpgrade.
                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (ModelAdapter<?> adapter : modelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }
            };
            databaseWrapper = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return databaseWrapper;
    }

    /**
     * Closes the database; the next query opens it again.
     */
    public synchronized void destroy() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        databaseWrapper = null;
    }
}
