/*
 * Holds one row as public fields: an int id and the strings identifier, lang and text.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class InkShortProductDescription extends BaseModel {
    public int id;

    public String identifier;

    public String lang;

    public String text;
}
