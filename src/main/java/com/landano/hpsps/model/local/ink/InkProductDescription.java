package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of `ink_product_descriptions`; id is the primary key and identifier and lang are unique.
 */
public class InkProductDescription extends BaseModel {
    public int id;

    public String identifier;

    public String lang;

    public String text;
}
