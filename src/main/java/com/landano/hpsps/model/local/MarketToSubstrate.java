/*
 * Holds one market-to-substrate link: an integer id and two identifier strings.
 */
package com.landano.hpsps.model.local;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MarketToSubstrate extends BaseModel {
    public int id;
    public String marketIdentifier;
    public String substrateIdentifier;
}
