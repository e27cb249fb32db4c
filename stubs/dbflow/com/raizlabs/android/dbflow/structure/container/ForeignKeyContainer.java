/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reference to a row of TModel by its primary key values.
 */
public class ForeignKeyContainer<TModel> {

    private final Map<String, Object> data = new LinkedHashMap<>();

    public ForeignKeyContainer(Class<TModel> table) {
    }

    public void put(IProperty property, Object value) {
        data.put(((BaseProperty) property).getCursorKey(), value);
    }
}
