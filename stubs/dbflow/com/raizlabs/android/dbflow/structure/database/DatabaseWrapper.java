/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * An open Android SQLite database.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs a query, binding each argument with its own type (numbers as integers, others as text),
     * so that e.g. COUNT(...) = ? compares a number with a number.
     */
    public Cursor rawQuery(String query, final Object[] args) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery program) {
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg == null) {
                        program.bindNull(i + 1);
                    } else if (arg instanceof Number) {
                        program.bindLong(i + 1, ((Number) arg).longValue());
                    } else {
                        program.bindString(i + 1, arg.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query, null, null);
    }
}
