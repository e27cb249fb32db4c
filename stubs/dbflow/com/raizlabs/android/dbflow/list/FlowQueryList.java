/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.list;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only list of the rows of a cursor, each filled into a model by the adapter of its class.
 * The rows are read when the list is built, and the cursor is then closed.
 */
public class FlowQueryList<TModel> extends AbstractList<TModel> {

    private final List<TModel> rows;

    private FlowQueryList(List<TModel> rows) {
        this.rows = rows;
    }

    @Override
    public TModel get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public static class Builder<TModel> {

        private final Class<TModel> table;
        private Cursor cursor;

        public Builder(Class<TModel> table) {
            this.table = table;
        }

        public Builder<TModel> cursor(Cursor cursor) {
            this.cursor = cursor;
            return this;
        }

        /**
         * Reads every row now and closes the cursor; DBFlow's list keeps the cursor and reads rows
         * as they are asked for.
         */
        public FlowQueryList<TModel> build() {
            List<TModel> rows = new ArrayList<>();
            InstanceAdapter<TModel> adapter = FlowManager.getInstanceAdapter(table);
            try {
                while (cursor.moveToNext()) {
                    TModel model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    rows.add(model);
                }
            } finally {
                cursor.close();
            }
            return new FlowQueryList<>(rows);
        }
    }
}
