/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Settings given to {@link FlowManager#init(FlowConfig)}.
 */
public class FlowConfig {

    private final Context context;
    private final boolean openDatabasesOnInit;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
        this.openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public Context getContext() {
        return context;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    public static class Builder {

        private final Context context;
        private boolean openDatabasesOnInit;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * When true, init opens every database at once instead of at its first query.
         */
        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
