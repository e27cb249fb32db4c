/*
 * Holds one language row: an integer id and its language code string.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Language extends BaseModel {
    public int id;

    public String languageCode;
}
