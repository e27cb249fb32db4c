/*
 * Contract every presenter follows: bind and unbind a view, and save or restore state through a
 * Bundle.
 */
package com.landano.hpsps.presenter;

import android.os.Bundle;

import com.landano.hpsps.ui.view.MvpView;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();

    void saveState(Bundle savedInstanceState);

    void restoreState(Bundle savedInstanceState);
}
