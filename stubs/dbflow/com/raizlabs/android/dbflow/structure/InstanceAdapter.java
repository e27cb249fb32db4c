/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

/**
 * Makes models of one class and fills them from a cursor row.
 */
public abstract class InstanceAdapter<TModel> {

    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    public abstract void loadFromCursor(Cursor cursor, TModel model);
}
