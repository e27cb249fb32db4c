/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Collection;
import java.util.List;

/**
 * One comparison of a column: with a value (bound as a parameter), with another column, or with
 * a list of values (IN).
 */
public class Condition implements SQLCondition {

    private final String column;
    private final String operation;
    private final Object value;

    /**
     * @param column    the column's SQL, e.g. "`I`.`identifier`"
     * @param operation the SQL operator, e.g. "=", "!=", "LIKE" or "IN"
     * @param value     a value, an {@link IProperty} (a column) or, for IN, a Collection of values
     */
    public Condition(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(' ').append(operation).append(' ');
        if (value instanceof IProperty) {
            query.append(((IProperty) value).getQuery());
        } else if (value instanceof Collection) {
            query.append('(');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                query.append(first ? "?" : ",?");
                args.add(item);
                first = false;
            }
            query.append(')');
        } else {
            // Bound as a parameter here; DBFlow writes the escaped value into the SQL text.
            query.append('?');
            args.add(value);
        }
    }
}
