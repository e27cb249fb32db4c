/*
 * Read-only query result for a characteristic category, filled by
 * QueryCharacteristicCategory_QueryModelAdapter. Unlike QueryCharacteristic, it reports isCategory
 * as true and takes its selection mode from the allows_multiple_selection column.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class QueryCharacteristicCategory extends BaseQueryModel implements com.landano.hpsps.model.view.Characteristic {

    public String identifier;

    public String title;

    /**
     * Boxed so that the adapter can store null when the column is NULL or absent.
     */
    public Boolean allowsMultipleSelection;

    public int sortOrder;

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean allowsMultipleSelection() {
        // Auto-unboxes the stored Boolean into the primitive result.
        return allowsMultipleSelection;
    }

    @Override
    public boolean isCategory() {
        return true;
    }

    @Override
    public String toString() {
        return "QueryCharacteristicCategory { " +
                "identifier='" + identifier + '\'' +
                ", title='" + title + '\'' +
                " }";
    }

}
