/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure.container;

/**
 * Holds the values of a model by name instead of in its fields.
 */
public interface ModelContainer<TModel, DataClass> {

    int getIntValue(String key);

    String getStringValue(String key);

    Boolean getBooleanValue(String key);

    void put(String key, Object value);

    void putDefault(String key);
}
