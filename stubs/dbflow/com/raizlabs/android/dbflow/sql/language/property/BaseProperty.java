/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A column of a model's table, optionally prefixed by a table alias and given a column alias.
 */
public abstract class BaseProperty implements IProperty {

    protected final String columnName;
    protected final String tableAlias;
    protected final String alias;

    protected BaseProperty(String columnName, String tableAlias, String alias) {
        this.columnName = columnName;
        this.tableAlias = tableAlias;
        this.alias = alias;
    }

    /**
     * The unquoted column name, as a cursor or ContentValues key.
     */
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        String column = QueryBuilder.quoteIfNeeded(columnName);
        return tableAlias == null ? column : QueryBuilder.quoteIfNeeded(tableAlias) + "." + column;
    }

    @Override
    public String getDefinition() {
        return alias == null ? getQuery() : getQuery() + " AS " + QueryBuilder.quoteIfNeeded(alias);
    }
}
