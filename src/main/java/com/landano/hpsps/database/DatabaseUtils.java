package com.landano.hpsps.database;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class DatabaseUtils {

    /**
     * Init the database with the given app context.
     *
     * @param appContext The application context to use for db management
     */
    public static void init(@NonNull final Context appContext) {
        // Databases are opened during init, so the first query does not pay the open cost; call
        // once with the application context before any query.
        final FlowConfig config = new FlowConfig.Builder(appContext)
                .openDatabasesOnInit(true)
                .build();
        FlowManager.init(config);
    }

    /**
     * Close any open connections & cleanup resources formerly used.
     */
    public static void dispose() {
        // After this, init has to run again before the database can be used.
        FlowManager.destroy();
    }
}
