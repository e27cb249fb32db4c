/*
 * Builds the substrate step for the market chosen in the previous step. It fetches that market's
 * substrate characteristics in the view's language, puts the getSubstrate item first, and lets a
 * SubstrateView set up the list. Clicking a row toggles it and records its position for the replay
 * animation in SolutionFinderPresenter. Unless the row is a category, it then opens the next
 * fragment with a Bundle that carries both the market and the chosen substrate.
 */
package com.landano.hpsps.presenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.FragmentStackController;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.adapter.SolutionFinderListAdapter;
import com.landano.hpsps.ui.view.SubstrateView;

import java.util.ArrayList;
import java.util.List;

public class SubstratesPresenter extends SolutionFinderPresenter {

    public Characteristic getSubstrate() {
        return interactor.getSubstrate(getUiLang());
    }


    public void setItemListSubstrates(RecyclerView itemList, String market, String marketIdentifier) {
        List<Characteristic> substrates = new ArrayList<>();
        substrates.addAll(getSubstrateCharacteristics(marketIdentifier));
        // Index 0 places the getSubstrate item ahead of every substrate characteristic.
        substrates.add(0, getSubstrate());

        if (getMvpView() instanceof SubstrateView) {
            ((SubstrateView) getMvpView()).setupSubstratesItemList(substrates, market, marketIdentifier, itemList, this);
        }
    }

    /**
     * market and marketIdentifier are final so the click listener can pass them on to
     * onSubstrateItemClicked.
     */
    public SelectableAdapter getSubstratesItemListAdapter(List<? extends Characteristic> substrates, final String market, final String marketIdentifier) {
        adapter = new SelectableAdapter(substrates);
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

                onSubstrateItemClicked(item, market, marketIdentifier);
            }
        });

        return adapter;

    }

    public void onSubstrateItemClicked(Characteristic item, String market, String marketIdentifier) {
        // Category rows never navigate; clicking one only toggles its selection.
        if (item.isCategory()) {
            return;
        }

        checkViewAttached();

        Bundle bundle = new Bundle();
        // The market values are passed on unchanged, so the next step receives both the market and
        // the substrate choice.
        bundle.putString(ARG_MARKET, market);
        bundle.putString(ARG_MARKET_IDENTIFIER, marketIdentifier);
        bundle.putString(ARG_SUBSTRATE, item.getTitle());
        bundle.putString(ARG_SUBSTRATE_IDENTIFIER, item.getIdentifier());
        FragmentStackController.get().openNextFragment(getMvpView(), bundle);
    }
}
