/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.annotation;

/**
 * What an insert does when it clashes with an existing row.
 */
public enum ConflictAction {
    REPLACE
}
