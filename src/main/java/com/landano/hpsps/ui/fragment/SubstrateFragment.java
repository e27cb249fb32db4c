/*
 * Shows a selectable list of substrates for one market, with the market name and identifier taken
 * from the fragment arguments. onCreateView inflates the layout, attaches the presenter and binds
 * the recycler, then hands the recycler and market strings to the presenter. The
 * setupSubstratesItemList callback builds the adapter through the given presenter and installs it
 * with a layout manager. onViewCreated later reuses the stored arguments to set the activity title
 * to the market name.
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
import com.landano.hpsps.presenter.SolutionFinderPresenter;
import com.landano.hpsps.presenter.SubstratesPresenter;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.view.SubstrateView;

import java.util.List;

public class SubstrateFragment extends SolutionFinderFragment implements SubstrateView {

    /**
     * Value returned by getFragmentId.
     */
    public static final int ID = 2;

    @BindView(R.id.recycler)
    RecyclerView substratesRecycler;

    private String fragmentTitle;
    private SubstratesPresenter presenter = new SubstratesPresenter();
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_solution_finder, null);
        presenter.attachView(this);
        // Binding must come before the presenter call below, otherwise substratesRecycler would
        // still be null when passed in.
        ButterKnife.bind(this, view);
        // Kept in a field so onViewCreated can read the market title. Without arguments the list
        // is never filled and the title stays null.
        bundle = getArguments();
        if (bundle != null) {
            presenter.setItemListSubstrates(substratesRecycler, bundle.getString(SolutionFinderPresenter.ARG_MARKET),
                    bundle.getString(SolutionFinderPresenter.ARG_MARKET_IDENTIFIER));
        }
        // Runs whether or not arguments were present.
        presenter.onCreateView();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bundle != null) {
            fragmentTitle = bundle.getString(SolutionFinderPresenter.ARG_MARKET);
            if (fragmentTitle != null) {
                getActivity().setTitle(fragmentTitle);
            }
        }
    }

    @Override
    public void setupSubstratesItemList(List<? extends Characteristic> substrates, String market, String marketIdentifier, RecyclerView recycler, SubstratesPresenter presenterItemList) {
        // The adapter comes from the presenter passed in, which need not be this fragment's own
        // presenter field.
        SelectableAdapter adapter = presenterItemList.getSubstratesItemListAdapter(substrates, market, marketIdentifier);
        recycler.setAdapter(adapter);
        // The layout manager is picked by getLayoutManager from the adapter, so the adapter must
        // exist before this line.
        recycler.setLayoutManager(getLayoutManager(getActivity(), adapter));
    }

    @Override
    public CharSequence getFragmentTitle() {
        // Null until onViewCreated has run, or when no ARG_MARKET argument was given.
        return fragmentTitle;
    }

    @Override
    public int getFragmentId() {
        return ID;
    }
}
