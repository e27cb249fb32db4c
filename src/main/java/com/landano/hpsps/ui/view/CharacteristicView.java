/*
 * Contract for a screen listing characteristics for a market and substrate, plus a button whose
 * text and enabled state the presenter controls.
 */
package com.landano.hpsps.ui.view;

import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.presenter.CharacteristicsPresenter;

import java.util.List;

public interface CharacteristicView extends MvpView {

    void setupCharacteristicsItemList(List<? extends Characteristic> characteristics, String marketIdentifier, String substrateIdentifier,
                                      RecyclerView recycler, CharacteristicsPresenter presenterItemList);

    void setupButton(String buttonText, boolean isEnabled);
}
