package com.landano.hpsps.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.landano.hpsps.ui.view.MvpView;

/**
 * Base presenter; holds the attached view between attachView and detachView.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Null whenever no view is attached. Callers test isViewAttached or call checkViewAttached
     * before using getMvpView.
     */
    private V mvpView;

    @Override
    public void attachView(@NonNull V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        // Cleared so the presenter keeps no destroyed screen, and results arriving later find no
        // view.
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    /**
     * Throws when no view is attached, so a call that needs the view fails early.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("Call attachView before asking the presenter for data");
        }
    }

    /**
     * Keeps no state by default; subclasses override both methods.
     */
    @Override
    public void saveState(Bundle savedInstanceState) {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }
}
