/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

/**
 * A query that can be run.
 */
public interface Queriable {

    /**
     * Runs the query; the caller closes the cursor.
     */
    Cursor query();
}
