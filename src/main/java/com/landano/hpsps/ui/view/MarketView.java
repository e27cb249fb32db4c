/*
 * Contract for a screen that receives the market list, the recycler to fill and the presenter that
 * builds its adapter.
 */
package com.landano.hpsps.ui.view;

import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.presenter.MarketsPresenter;

import java.util.List;

public interface MarketView extends MvpView {

    void setupMarketItemList(List<? extends Characteristic> markets, RecyclerView recycler, MarketsPresenter presenterItemList);
}
