/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure;

/**
 * Base of the read-only models filled from a custom query through their QueryModelAdapter.
 */
public abstract class BaseQueryModel extends BaseModel {
}
