/*
 * Declares the DBFlow database's name and schema version through the annotation, and builds its
 * file name from NAME and DB_SUFFIX.
 */
package com.landano.hpsps.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = SpsDatabase.NAME, version = SpsDatabase.VERSION)
public class SpsDatabase {

    public static final String NAME = "hpisps";

    public static final int VERSION = 1;

    /**
     * File suffix; getDatabaseName joins it to NAME, giving "hpisps.db".
     */
    public static final String DB_SUFFIX = ".db";

    public static String getDatabaseName() {
        return NAME + DB_SUFFIX;
    }
}
