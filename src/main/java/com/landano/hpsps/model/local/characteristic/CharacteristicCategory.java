/*
 * Holds one category as public fields; allowsMultipleSelection is a boxed Boolean, so null is a
 * third state that the adapter stores as SQL NULL.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CharacteristicCategory extends BaseModel {
    public int id;
    public String identifier;
    public String titleIdentifier;
    public Boolean allowsMultipleSelection;
    public int sortOrder;
}
