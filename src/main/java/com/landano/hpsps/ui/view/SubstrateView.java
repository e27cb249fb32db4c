/*
 * Contract for a screen that receives substrates with their market name and identifier, the
 * recycler, and the presenter building the adapter.
 */
package com.landano.hpsps.ui.view;

import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.presenter.SubstratesPresenter;

import java.util.List;

public interface SubstrateView extends MvpView {

    void setupSubstratesItemList(List<? extends Characteristic> substrates, String market, String marketIdentifier, RecyclerView recycler, SubstratesPresenter presenterItemList);

}
