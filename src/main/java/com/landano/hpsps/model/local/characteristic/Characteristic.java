package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * DBFlow model row; Characteristic itself has no adapter here, so its table and column names are
 * not fixed by these files.
 */
public class Characteristic extends BaseModel {
    public int id;
    public String identifier;
    public int sortOrder;
    public String categoryIdentifier;
    public String titleIdentifier;
}
