/*
 * Reads a single ink's details from the local database for the given language.
 */
package com.landano.hpsps.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.database.handler.InkQueryHandler;
import com.landano.hpsps.model.view.Ink;

public class InkDetailsInteractor extends BaseInteractor {
    /**
     * The result may be null when no ink has this id, as getInk is marked nullable.
     */
    public Ink getInkData(@NonNull String inkId, @Nullable String lang) {
        return InkQueryHandler.getInk(inkId, lang);
    }
}
