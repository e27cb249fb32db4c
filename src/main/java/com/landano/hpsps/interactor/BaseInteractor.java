/*
 * Base class for interactors, with a callback interface for asynchronous loads and a language
 * fallback.
 */
package com.landano.hpsps.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.hpsps.model.error.Error;

public abstract class BaseInteractor {
    private static final String LANG_DEFAULT = "en";

    public interface LoadListener<T> {
        void onLoadSuccess(@Nullable T result);

        void onLoadFailure(@Nullable Error error);
    }

    /**
     * Null or "" becomes "en", while "de" is returned unchanged.
     */
    @NonNull
    protected String checkLang(@Nullable String lang) {
        return TextUtils.isEmpty(lang) ? LANG_DEFAULT : lang;
    }
}
