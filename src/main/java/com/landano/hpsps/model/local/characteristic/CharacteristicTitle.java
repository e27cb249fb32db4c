/*
 * Plain row model holding a title's integer id and its identifier, lang and text strings.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CharacteristicTitle extends BaseModel {

    public int id;
    public String identifier;
    public String lang;
    public String text;
}
