package com.landano.hpsps.model.local;

import com.google.gson.annotations.SerializedName;

/** Holds information about one country. */
public class Country implements com.landano.hpsps.model.view.Country {

    /** Identifier (full country-name), to keep references. */
    @SerializedName("identifier")
    public String identifier;

    /** Country-Name, which is displayed in apps. */
    @SerializedName("displayname")
    public String displayName;

    /** {@inheritDoc} */
    @Override
    public String getIdentifier() {
        // Used as the stable key for references, while getName is for display.
        return identifier;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return displayName;
    }

    /** {@inheritDoc} */
    @Override
    public int compareTo(com.landano.hpsps.model.view.Country another) {
        // Sorts by display name, not identifier, and places this country before a null argument.
        return another == null ? -1 : getName().compareTo(another.getName());
    }

}
