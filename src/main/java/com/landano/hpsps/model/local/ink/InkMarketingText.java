/*
 * Row model for ink_marketing_texts: one text per identifier and language.
 */
package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class InkMarketingText extends BaseModel {

    public int id;

    public String identifier;

    public String lang;

    public String text;
}
