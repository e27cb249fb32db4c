/*
 * Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no reachable registry serves; written
 * from the calls of this app's code only, not from the library.
 */
package com.raizlabs.android.dbflow.structure;

/**
 * Base of the table models; it has no fields, so Gson sees only the model's own.
 */
public abstract class BaseModel implements Model {
}
