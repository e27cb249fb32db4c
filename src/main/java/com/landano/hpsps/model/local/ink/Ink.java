package com.landano.hpsps.model.local.ink;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Plain DBFlow model for one ink product; most String fields hold identifiers or file names rather
 * than display text.
 */
public class Ink extends BaseModel {

    public int id;

    public String identifier;
    public String sku;

    public String productDescriptionIdentifier;

    public String productShortDescriptionIdentifier;

    public String marketingTitleIdentifier;

    public String marketingTextIdentifier;

    public String imageName2x;

    public String imageName3x;

    public String dataSheetName;

    public String msdsUrl;

    public String thumbnailName2x;

    public String thumbnailName3x;

    public String decapTimeComparator;

    public int decapTime;
}
