/*
 * Serializable, sortable country with an identifier and a display name.
 */
package com.landano.hpsps.model.view;

import java.io.Serializable;

public interface Country extends Serializable, Comparable<Country> {
    public String getIdentifier();
    public String getName();
}
