/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.converter;

/**
 * Stores a Boolean as 1 or 0; a stored 0 reads back as false, any other number as true.
 */
public class BooleanConverter extends TypeConverter<Integer, Boolean> {

    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : (model ? 1 : 0);
    }

    @Override
    public Boolean getModelValue(Integer data) {
        // Any nonzero number reads as true here; DBFlow's BooleanConverter reads only 1 as true.
        return data == null ? null : data != 0;
    }
}
