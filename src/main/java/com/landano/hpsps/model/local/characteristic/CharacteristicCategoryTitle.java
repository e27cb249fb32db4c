package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of ink_characteristic_category_titles, keyed by id, with identifier and lang also unique
 * in the table.
 */
public class CharacteristicCategoryTitle extends BaseModel {
    public int id;
    public String identifier;
    public String lang;
    public String text;
}
