/*
 * Abstract fragment base that answers the MvpView language query by asking UiUtils for this
 * fragment's UI language, which may be null.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.landano.hpsps.ui.view.MvpView;
import com.landano.hpsps.utils.UiUtils;

@SuppressWarnings("WeakerAccess")
abstract class BaseFragment extends Fragment implements MvpView {

    @Nullable
    @Override
    public String getUiLang() {
        return UiUtils.getUiLanguage(BaseFragment.this);
    }
}
