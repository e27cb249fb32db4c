/*
 * One row of the characteristic list: a category header or an item within one.
 */
package com.landano.hpsps.model.view;

public interface Characteristic {
    public String getIdentifier();
    public String getTitle();
    public boolean isCategory();
    public boolean allowsMultipleSelection();
}
