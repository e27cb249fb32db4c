/*
 * Base view contract. Every view can report its UI language, which may be null.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.Nullable;

public interface MvpView {

    @Nullable
    String getUiLang();
}
