/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column (or a function of columns) as it appears in a query.
 */
public interface IProperty {

    /**
     * The SQL that names the value in a condition, GROUP BY or ORDER BY, e.g. "`CC`.`identifier`".
     */
    String getQuery();

    /**
     * The SQL of this value in a select list, with its column alias when it has one.
     */
    String getDefinition();
}
