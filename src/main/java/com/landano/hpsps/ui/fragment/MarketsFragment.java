/*
 * First step of the solution finder, with setup done by the presenter. onCreateView attaches the
 * presenter, binds the recycler, gives it to the presenter and then calls the presenter's
 * onCreateView. setupMarketItemList installs the presenter's SelectableAdapter and a layout
 * manager from the base class.
 */
package com.landano.hpsps.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.presenter.MarketsPresenter;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.view.MarketView;

import java.util.List;

/**
 * First step of the solution finder: the market category as header, then the markets.
 */
public class MarketsFragment extends SolutionFinderFragment implements MarketView {

    /**
     * SolutionFinderFragment.setupToolbar compares step ids against this one and hides the back
     * button only for this step.
     */
    public static final int ID = 1;

    @BindView(R.id.recycler)
    RecyclerView marketsRecycler;

    private MarketsPresenter presenter = new MarketsPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_solution_finder, container, false);
        presenter.attachView(this);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because marketsRecycler is null until then.
        presenter.setItemListMarkets(marketsRecycler);
        presenter.onCreateView();
        return view;
    }

    @Override
    public void setupMarketItemList(List<? extends Characteristic> markets, RecyclerView recycler, MarketsPresenter presenterItemList) {
        SelectableAdapter adapter = presenterItemList.getMarketsSelectableItemListAdapter(markets);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(getLayoutManager(getActivity(), adapter));
    }

    @Override
    public CharSequence getFragmentTitle() {
        return getString(R.string.solution_finder_title);
    }

    @Override
    public int getFragmentId() {
        return ID;
    }
}
