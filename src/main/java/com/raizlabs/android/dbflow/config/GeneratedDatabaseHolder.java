package com.raizlabs.android.dbflow.config;

import com.landano.hpsps.database.SpsDatabase_Database;

/**
 * The app's database holder, in the place and form DBFlow's annotation processor gives it (no
 * processor runs in this build, so it is written by hand); FlowManager.init loads it by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // Made only for its effect on this holder. The instance is not kept.
        new SpsDatabase_Database(this);
    }
}
