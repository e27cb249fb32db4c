/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The FROM part: the table of TModel, with an optional alias, and its joins.
 */
public class From<TModel> {

    private final Select select;
    private final Class<TModel> table;
    private String alias;
    private final List<Join<?, TModel>> joins = new ArrayList<>();

    From(Select select, Class<TModel> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * Gives the table this alias in the query.
     */
    public From<TModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    public <TJoin> Join<TJoin, TModel> join(Class<TJoin> joinTable, Join.JoinType joinType) {
        Join<TJoin, TModel> join = new Join<>(this, joinTable, joinType);
        joins.add(join);
        return join;
    }

    public Where<TModel> where(SQLCondition... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    Class<TModel> getTable() {
        return table;
    }

    void appendTo(StringBuilder query, List<Object> args) {
        select.appendTo(query);
        query.append(" FROM ");
        appendTable(query, table, alias);
        for (Join<?, TModel> join : joins) {
            join.appendTo(query, args);
        }
    }

    static void appendTable(StringBuilder query, Class<?> table, String alias) {
        query.append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table)));
        if (alias != null) {
            query.append(" AS ").append(QueryBuilder.quoteIfNeeded(alias));
        }
    }
}
