/*
 * Ink list lookups for the list screen, each passing straight to a database query handler.
 */
package com.landano.hpsps.interactor;

import android.support.annotation.Nullable;

import com.landano.hpsps.database.handler.InkQueryHandler;
import com.landano.hpsps.database.handler.SolutionFinderQueryHandler;
import com.landano.hpsps.model.view.Ink;

import java.util.List;

public class InkListInteractor extends BaseInteractor {
    /**
     * Every ink for the language, in the order set by the query handler.
     */
    public List<? extends Ink> getAll(@Nullable String lang) {
        return InkQueryHandler.getAllInks(lang);
    }

    public List<? extends Ink> getFilteredByWord(@Nullable String filterText, @Nullable String lang) {
        return InkQueryHandler.getFilteredInks(filterText, lang);
    }

    /**
     * Only inks that carry all of the given characteristics are returned; a null or empty list
     * yields null.
     */
    public List<? extends Ink> getFilteredByCharacteristics(@Nullable List<String> presetCharacteristicIds,
                                                       @Nullable String lang) {
        return SolutionFinderQueryHandler.getResults(presetCharacteristicIds, lang);
    }

    /**
     * A null or empty id list yields null, not an empty list.
     */
    public List<? extends Ink> getFilteredByIdentifiers(@Nullable List<String> ids, @Nullable String lang) {
        return InkQueryHandler.getInks(ids, lang);
    }
}
