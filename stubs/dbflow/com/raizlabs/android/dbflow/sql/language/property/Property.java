/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

import java.util.Collection;

/**
 * A column holding values of type T; its conditions bind their values as parameters.
 */
public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(columnName, null, null);
    }

    protected Property(String columnName, String tableAlias, String alias) {
        super(columnName, tableAlias, alias);
    }

    /**
     * This column of the table that has the given alias in the query.
     */
    public Property<T> withTable(NameAlias tableAlias) {
        return new Property<>(columnName, tableAlias.getName(), alias);
    }

    /**
     * This column named alias in the result.
     */
    public Property<T> as(String alias) {
        return new Property<>(columnName, tableAlias, alias);
    }

    public Condition eq(T value) {
        return new Condition(getQuery(), "=", value);
    }

    public Condition eq(IProperty property) {
        return new Condition(getQuery(), "=", property);
    }

    public Condition is(T value) {
        return eq(value);
    }

    public Condition isNot(T value) {
        return new Condition(getQuery(), "!=", value);
    }

    public Condition in(Collection<T> values) {
        return new Condition(getQuery(), "IN", values);
    }

    public Condition like(String pattern) {
        return new Condition(getQuery(), "LIKE", pattern);
    }
}
