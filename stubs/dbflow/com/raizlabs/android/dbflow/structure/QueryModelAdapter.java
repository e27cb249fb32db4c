/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Fills a query model (the result of a custom select) from a cursor row.
 */
public abstract class QueryModelAdapter<TQueryModel> extends InstanceAdapter<TQueryModel> {

    /**
     * The definition registers the adapter itself.
     */
    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
    }
}
