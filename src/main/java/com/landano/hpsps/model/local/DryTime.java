package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Holds one drying-time information between one ink and one substrate.
 */
public class DryTime extends BaseModel {

    /**
     * Primary key; upserts replace existing rows with the same id.
     */
    public int id;

    public String inkIdentifier;

    public String substrateIdentifier;

    /**
     * Stored as an integer column; the unit is not fixed by this class.
     */
    public int dryTime;

}
