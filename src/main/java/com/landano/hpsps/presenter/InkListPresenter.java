/*
 * Loads ink lists from the interactor in the language the attached view reports, passes each
 * result to the view, and keeps the latest list so item and expert clicks can hand it to the next
 * screen. Every load and every click first calls checkViewAttached. Detaching clears the kept
 * list.
 */
package com.landano.hpsps.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.interactor.InkListInteractor;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.ui.view.InkListView;

import java.util.List;

public class InkListPresenter extends BasePresenter<InkListView> {

    private final InkListInteractor interactor = new InkListInteractor();
    /**
     * Latest list given to the view. It is null before the first load and after detachView, and
     * clicks then pass null on.
     */
    private List<? extends Ink> inks;

    public void onItemClick(@NonNull Ink ink) {
        checkViewAttached();
        getMvpView().goToInkDetails(ink, inks);
    }

    public void onExpertClick() {
        checkViewAttached();
        getMvpView().goToExpert(inks);
    }

    public void loadContentForSearch(@Nullable String word) {
        setContent(interactor.getFilteredByWord(word, getUiLang()));
    }

    public void loadContentForIdentifiers(@Nullable List<String> inkIdentifiers) {
        setContent(interactor.getFilteredByIdentifiers(inkIdentifiers, getUiLang()));
    }

    public void loadContentForCharacteristics(@Nullable List<String> inkCharacteristicIdentifiers) {
        setContent(interactor.getFilteredByCharacteristics(inkCharacteristicIdentifiers, getUiLang()));
    }

    public void loadAllContent() {
        setContent(interactor.getAll(getUiLang()));
    }

    private void setContent(@Nullable List<? extends Ink> inks) {
        checkViewAttached();
        getMvpView().setContent(inks);
        // Stored after the view receives it, so clicks pass on the same list that is on screen.
        this.inks = inks;
    }

    private String getUiLang() {
        checkViewAttached();
        return getMvpView().getUiLang();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the list so a later attach starts without stale content.
        inks = null;
    }
}
