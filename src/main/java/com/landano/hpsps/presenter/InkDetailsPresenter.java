/*
 * Shows one ink's details and handles the detail screen's link clicks. loadContentForSearch looks
 * up the ink in the current UI language and stores it, and the datasheet and MSDS handlers open
 * nothing until a lookup has returned an ink. detachView drops the stored ink.
 */
package com.landano.hpsps.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.hpsps.interactor.InkDetailsInteractor;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.ui.view.InkDetailsView;

public class InkDetailsPresenter extends BasePresenter<InkDetailsView> {

    private final InkDetailsInteractor interactor = new InkDetailsInteractor();
    private Ink ink;

    @Override
    public void detachView() {
        super.detachView();
        ink = null;
    }

    public void onPdfLinkClick(@NonNull String title) {
        checkViewAttached();
        // Clicks before a load, or after a lookup that gave null, do nothing.
        if (ink != null) {
            getMvpView().goToPdfViewer(ink.getDatasheetUrl(), title);
        }
    }

    public void onMsdsClick() {
        checkViewAttached();
        if (ink != null) {
            getMvpView().goToWebPage(ink.getMsdsUrl());
        }
    }

    public void onExpertClick() {
        checkViewAttached();
        // Needs no loaded ink, unlike the datasheet and MSDS links.
        getMvpView().goToExpert();
    }

    public void loadContentForSearch(@Nullable String inkIdentifier) {
        // A null or empty identifier skips the lookup, and the view receives setInkData(null).
        setContent(!TextUtils.isEmpty(inkIdentifier) ? interactor.getInkData(inkIdentifier, getUiLang()) : null);
    }

    private void setContent(@Nullable Ink ink) {
        checkViewAttached();
        this.ink = ink;
        getMvpView().setInkData(ink);
    }

    private String getUiLang() {
        // Needs an attached view, because the language is read from it.
        checkViewAttached();
        return getMvpView().getUiLang();
    }

}
