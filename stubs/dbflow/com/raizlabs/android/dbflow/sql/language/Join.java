/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A JOIN of the table of TModel to the query of From<TFromModel>.
 */
public class Join<TModel, TFromModel> {

    public enum JoinType {
        INNER
    }

    private final From<TFromModel> from;
    private final Class<TModel> table;
    private final JoinType joinType;
    private String alias;
    private final ConditionGroup onConditions = ConditionGroup.clause();

    Join(From<TFromModel> from, Class<TModel> table, JoinType joinType) {
        this.from = from;
        this.table = table;
        this.joinType = joinType;
    }

    /**
     * Gives the joined table this alias in the query.
     */
    public Join<TModel, TFromModel> as(String alias) {
        this.alias = alias;
        return this;
    }

    public From<TFromModel> on(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            onConditions.and(condition);
        }
        return from;
    }

    void appendTo(StringBuilder query, List<Object> args) {
        query.append(' ').append(joinType.name()).append(" JOIN ");
        From.appendTable(query, table, alias);
        if (!onConditions.isEmpty()) {
            query.append(" ON ");
            onConditions.appendConditions(query, args);
        }
    }
}
