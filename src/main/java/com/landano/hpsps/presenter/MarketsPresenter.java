/*
 * Builds the market step of the solution finder. It fetches market characteristics in the view's
 * language, puts the getMarket item first, and lets a MarketView set up the list. The adapter it
 * creates toggles the clicked row and records that row's position for the replay animation in
 * SolutionFinderPresenter. Unless the row is a category, it then opens the next fragment with the
 * market title and identifier.
 */
package com.landano.hpsps.presenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.FragmentStackController;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.adapter.SolutionFinderListAdapter;
import com.landano.hpsps.ui.view.MarketView;

import java.util.ArrayList;
import java.util.List;

public class MarketsPresenter extends SolutionFinderPresenter {

    public Characteristic getMarket() {
        return interactor.getMarket(getUiLang());
    }

    public void setItemListMarkets(RecyclerView itemList) {
        List<Characteristic> markets = new ArrayList<>();
        markets.addAll(getMarketCharacteristics());
        // Index 0 places the getMarket item ahead of every market characteristic.
        markets.add(0, getMarket());

        if (getMvpView() instanceof MarketView) {
            ((MarketView) getMvpView()).setupMarketItemList(markets, itemList, this);
        }

    }

    public SelectableAdapter getMarketsSelectableItemListAdapter(List<? extends Characteristic> markets) {
        adapter = new SelectableAdapter(markets);
        adapter.setOnItemClickListener(new SolutionFinderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final Characteristic item, int position) {
                adapter.toggleSelection(position);
                if (getMvpView() != null) {
                    // The view and the position are recorded only while a view is attached, so
                    // onCreateView can later flash this row.
                    view = getMvpView();
                    setSelectedPosition(position);
                }

                onMarketItemClicked(item);
            }
        });

        return adapter;
    }

    public void onMarketItemClicked(Characteristic item) {

        // Category rows never navigate; clicking one only toggles its selection.
        if (item.isCategory()) {
            return;
        }

        checkViewAttached();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_MARKET, item.getTitle());
        bundle.putString(ARG_MARKET_IDENTIFIER, item.getIdentifier());
        FragmentStackController.get().openNextFragment(getMvpView(), bundle);

    }
}
