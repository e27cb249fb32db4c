/*
 * Turns arrays and collections that may be null into lists. toList on a list returns the same
 * instance when it is not null, so changes made through the result reach the caller's list. The
 * other two methods always build a new list.
 */
package com.landano.hpsps.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe helpers for arrays and lists; a null input gives an empty list.
 */
public class CollectionUtils {

    private CollectionUtils() {}

    @SafeVarargs
    @NonNull
    public static <T> List<T> toList(@Nullable T... array) {
        // Copying out of Arrays.asList gives a list that can grow, unlike the fixed-size view it
        // returns.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }

    @NonNull
    public static <T> List<T> toList(@Nullable List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    @NonNull
    public static <T> ArrayList<T> toArrayList(@Nullable Collection<T> collection) {
        return collection == null ? new ArrayList<T>() : new ArrayList<>(collection);
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
