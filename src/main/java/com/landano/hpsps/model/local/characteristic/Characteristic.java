/*
 * Holds one characteristic as public fields: an int id, an int sort order and three identifier
 * strings, with persistence inherited from BaseModel.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * DBFlow model row of `ink_characteristics`.
 */
public class Characteristic extends BaseModel {
    public int id;
    public String identifier;
    public int sortOrder;
    public String categoryIdentifier;
    public String titleIdentifier;
}
