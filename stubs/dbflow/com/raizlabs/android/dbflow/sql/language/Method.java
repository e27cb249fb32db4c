/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * An SQL function of columns, e.g. COUNT(*), usable in a select list or a HAVING condition.
 */
public class Method extends Property<Object> {

    private final String sql;

    private Method(String sql) {
        super(null, sql);
        this.sql = sql;
    }

    /**
     * COUNT(*), or COUNT of the given columns.
     */
    public static Method count(IProperty... properties) {
        StringBuilder arguments = new StringBuilder();
        for (IProperty property : properties) {
            arguments.append(arguments.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return new Method("COUNT(" + (properties.length == 0 ? "*" : arguments) + ")");
    }

    @Override
    public String getQuery() {
        return sql;
    }

    @Override
    public String getDefinition() {
        return sql;
    }
}
