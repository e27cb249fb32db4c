/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The WHERE, GROUP BY, HAVING and ORDER BY parts of a query; the whole query runs as one SQL
 * statement with every value bound as a parameter.
 */
public class Where<TModel> implements Queriable {

    private final From<TModel> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final List<IProperty> groupBy = new ArrayList<>();
    private final ConditionGroup having = ConditionGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<TModel> from) {
        this.from = from;
    }

    public Where<TModel> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property);
        }
        return this;
    }

    public Where<TModel> having(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            having.and(condition);
        }
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /**
     * The SQL text; the values of its parameters are added to args.
     */
    String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        from.appendTo(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditions(query, args);
        }
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ", ").append(groupBy.get(i).getQuery());
        }
        if (!having.isEmpty()) {
            query.append(" HAVING ");
            having.appendConditions(query, args);
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        return query.toString();
    }

    private Cursor query(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        return databaseWrapper.rawQuery(query, args.toArray());
    }

    @Override
    public Cursor query() {
        return query(FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase());
    }

    /**
     * The number in the first column of the first row, as for a SELECT COUNT(*) query.
     */
    public long count() {
        return count(FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase());
    }

    public long count(DatabaseWrapper databaseWrapper) {
        Cursor cursor = query(databaseWrapper);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first row as a query model, or null when there is no row.
     */
    public <TQueryModel extends BaseQueryModel> TQueryModel queryCustomSingle(Class<TQueryModel> queryModelClass) {
        Cursor cursor = query();
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            QueryModelAdapter<TQueryModel> adapter = FlowManager.getQueryModelAdapter(queryModelClass);
            TQueryModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every row as a query model, in the order of the query.
     */
    public <TQueryModel extends BaseQueryModel> List<TQueryModel> queryCustomList(Class<TQueryModel> queryModelClass) {
        return new FlowQueryList.Builder<>(queryModelClass).cursor(query()).build();
    }
}
