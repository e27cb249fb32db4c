/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks the class that defines a database: its name and version.
 */
public @interface Database {

    String name();

    int version();
}
