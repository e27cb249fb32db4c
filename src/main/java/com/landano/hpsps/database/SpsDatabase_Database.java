/*
 * Connects the SpsDatabase tables and query models to DBFlow. The constructor registers each model
 * adapter and query model adapter with this definition and the holder. The two overrides report
 * the file name and schema version that the database is opened and upgraded with. Each
 * registration passes both this definition and the same holder, so every adapter is known to both.
 */
package com.landano.hpsps.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.landano.hpsps.model.local.DryTime_Adapter;
import com.landano.hpsps.model.local.InkToCharacteristic_Adapter;
import com.landano.hpsps.model.local.Language_Adapter;
import com.landano.hpsps.model.local.MarketToSubstrate_Adapter;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategoryTitle_Adapter;
import com.landano.hpsps.model.local.characteristic.CharacteristicCategory_Adapter;
import com.landano.hpsps.model.local.characteristic.CharacteristicTitle_Adapter;
import com.landano.hpsps.model.local.characteristic.Characteristic_Adapter;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristicCategory_QueryModelAdapter;
import com.landano.hpsps.model.local.characteristic.QueryCharacteristic_QueryModelAdapter;
import com.landano.hpsps.model.local.ink.InkMarketingText_Adapter;
import com.landano.hpsps.model.local.ink.InkMarketingTitle_Adapter;
import com.landano.hpsps.model.local.ink.InkProductDescription_Adapter;
import com.landano.hpsps.model.local.ink.InkShortProductDescription_Adapter;
import com.landano.hpsps.model.local.ink.Ink_Adapter;
import com.landano.hpsps.model.local.ink.QueryInk_QueryModelAdapter;

/**
 * The definition of {@link SpsDatabase} as DBFlow's annotation processor would generate it (no
 * processor runs in this build): it registers the adapters of every table and query model and
 * names the database file, SpsDatabase.getDatabaseName() in the app's database folder.
 */
public final class SpsDatabase_Database extends DatabaseDefinition {

    /**
     * Thirteen table adapters are registered first, then three query model adapters, which map the
     * rows of custom queries rather than tables. A table or query model left out of this list has
     * no adapter in this definition.
     */
    public SpsDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new DryTime_Adapter(holder, this), holder);
        addModelAdapter(new InkToCharacteristic_Adapter(holder, this), holder);
        addModelAdapter(new Language_Adapter(holder, this), holder);
        addModelAdapter(new MarketToSubstrate_Adapter(holder, this), holder);
        addModelAdapter(new CharacteristicCategoryTitle_Adapter(holder, this), holder);
        addModelAdapter(new CharacteristicCategory_Adapter(holder, this), holder);
        addModelAdapter(new CharacteristicTitle_Adapter(holder, this), holder);
        addModelAdapter(new Characteristic_Adapter(holder, this), holder);
        addModelAdapter(new InkMarketingText_Adapter(holder, this), holder);
        addModelAdapter(new InkMarketingTitle_Adapter(holder, this), holder);
        addModelAdapter(new InkProductDescription_Adapter(holder, this), holder);
        addModelAdapter(new InkShortProductDescription_Adapter(holder, this), holder);
        addModelAdapter(new Ink_Adapter(holder, this), holder);
        addQueryModelAdapter(new QueryCharacteristicCategory_QueryModelAdapter(holder, this), holder);
        addQueryModelAdapter(new QueryCharacteristic_QueryModelAdapter(holder, this), holder);
        addQueryModelAdapter(new QueryInk_QueryModelAdapter(holder, this), holder);
    }

    @Override
    public String getDatabaseFileName() {
        // The name is read from SpsDatabase on each call rather than held here, so this definition
        // follows whatever file name that class reports.
        return SpsDatabase.getDatabaseName();
    }

    /**
     * SQLite keeps a schema version in the file, and a higher value here than the stored one is
     * what leads to an upgrade, so raising SpsDatabase.VERSION is the step that triggers it.
     */
    @Override
    public int getDatabaseVersion() {
        return SpsDatabase.VERSION;
    }
}
