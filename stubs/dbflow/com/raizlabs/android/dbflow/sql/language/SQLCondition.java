/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A part of a WHERE, ON or HAVING clause.
 */
public interface SQLCondition {

    /**
     * Appends the SQL of this condition, with a "?" for each value, and adds the values to args in
     * the same order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
