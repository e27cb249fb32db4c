/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * A name used in a query, here the short alias given to a table.
 */
public class NameAlias {

    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * The name without quotes.
     */
    public String getName() {
        return name;
    }

    public static class Builder {

        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(name);
        }
    }
}
