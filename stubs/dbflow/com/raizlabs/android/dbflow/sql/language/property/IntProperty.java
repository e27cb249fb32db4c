/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * An INTEGER column.
 */
public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(columnName, null, null);
    }

    private IntProperty(String columnName, String tableAlias) {
        super(columnName, tableAlias, null);
    }

    public IntProperty withTable(NameAlias tableAlias) {
        return new IntProperty(columnName, tableAlias.getName());
    }

    public Condition eq(int value) {
        return new Condition(getQuery(), "=", value);
    }
}
