/*
 * Read-only view of one characteristic row produced by a query, exposed through the view-layer
 * Characteristic interface. Its public fields are filled by QueryCharacteristic_QueryModelAdapter
 * from the identifier, title, category_identifier and sort_order result columns. It always reports
 * itself as a single-selection, non-category item.
 */
package com.landano.hpsps.model.local.characteristic;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class QueryCharacteristic extends BaseQueryModel implements com.landano.hpsps.model.view.Characteristic {

    public String identifier;

    public String title;

    public String categoryIdentifier;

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
        return false;
    }

    @Override
    public boolean isCategory() {
        return false;
    }

    @Override
    public String toString() {
        // sortOrder is left out of the text.
        return "QueryCharacteristic { " +
                "identifier='" + identifier + '\'' +
                ", title='" + title + '\'' +
                ", category='" + categoryIdentifier + '\'' +
                " }";
    }

}
