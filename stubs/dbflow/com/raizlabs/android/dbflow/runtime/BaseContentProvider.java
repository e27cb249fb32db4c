/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Holds only the column name to property converter the generated tables declare.
 */
public abstract class BaseContentProvider {

    public interface PropertyConverter {

        IProperty fromName(String columnName);
    }
}
