package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Holds a relation between an ink, and a characteristic.
 */
public class InkToCharacteristic extends BaseModel {

    /**
     * Row key; each relation is a separate row linking identifiers, with no uniqueness shown on
     * the pair.
     */
    public int id;

    public String inkIdentifier;

    public String characteristicIdentifier;
}
