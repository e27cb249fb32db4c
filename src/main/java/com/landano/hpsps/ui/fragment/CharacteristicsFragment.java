/*
 * Shows the characteristics step of the solution finder: a list of characteristics and a results
 * button that slides in from the bottom. onCreateView binds the views, attaches the presenter and,
 * when arguments exist, hands it the recycler and the market and substrate identifiers; the
 * presenter then calls back setupCharacteristicsItemList and setupButton. onViewCreated builds the
 * title from the display names in the same arguments. A click on the button passes the stored
 * identifiers back to the presenter.
 */
package com.landano.hpsps.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Characteristic;
import com.landano.hpsps.presenter.CharacteristicsPresenter;
import com.landano.hpsps.presenter.SolutionFinderPresenter;
import com.landano.hpsps.ui.adapter.SelectableAdapter;
import com.landano.hpsps.ui.view.CharacteristicView;

import java.util.List;

public class CharacteristicsFragment extends SolutionFinderFragment implements CharacteristicView{

    /**
     * Step number that getFragmentId reports for this screen.
     */
    public static final int ID = 3;
    private String marketIdentifier;
    private String substrateIdentifier;
    private String fragmentTitle;
    @BindView(R.id.results_button)
    Button resultsButton;
    @BindView(R.id.recycler)
    RecyclerView characteristicsRecycler;
    /**
     * Created with the fragment and attached to it in onCreateView.
     */
    private CharacteristicsPresenter presenter = new CharacteristicsPresenter();
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_solution_finder, null);

        presenter.attachView(this);
        // Binding has to come before slideInToTop and the presenter setup, because both use the
        // bound resultsButton and characteristicsRecycler.
        ButterKnife.bind(this, view);

        slideInToTop(resultsButton);

        // Without arguments the list is never set up and both identifiers stay null, which
        // onResultsButtonClick then passes on.
        bundle = getArguments();
        if(bundle!=null){
            // The identifier keys feed the presenter; the display names under ARG_MARKET and
            // ARG_SUBSTRATE are read separately for the title.
            marketIdentifier = bundle.getString(SolutionFinderPresenter.ARG_MARKET_IDENTIFIER);
            substrateIdentifier = bundle.getString(SolutionFinderPresenter.ARG_SUBSTRATE_IDENTIFIER);
            presenter.setCharacteristicsItemList(characteristicsRecycler, marketIdentifier, substrateIdentifier);
            presenter.onCreateView();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String market;
        String substrate;

        if (args != null) {
            market = args.getString(SolutionFinderPresenter.ARG_MARKET);
            substrate = args.getString(SolutionFinderPresenter.ARG_SUBSTRATE);
            // For example, market "Labels" and substrate "Paper" give "Labels - Paper"; a missing
            // key puts the text "null" in its place, by Java string concatenation.
            fragmentTitle = market + " - " + substrate;
            getActivity().setTitle(fragmentTitle);
        }
    }

    /**
     * Called back with the presenter's characteristics. The adapter comes from that same
     * presenter, and getLayoutManager also receives the adapter when it builds the layout manager.
     */
    @Override
    public void setupCharacteristicsItemList(List<? extends Characteristic> characteristics, String marketIdentifier,
                                             String substrateIdentifier, RecyclerView characteristicsRecycler,
                                             CharacteristicsPresenter characteristicsPresenter) {
        // set-up list, which represents Characteristics and their Items
        SelectableAdapter listAdapter = characteristicsPresenter.getCharacteristicsItemListAdapter(
                characteristics,
                marketIdentifier,
                substrateIdentifier);
        characteristicsRecycler.setAdapter(listAdapter);
        characteristicsRecycler.setLayoutManager(getLayoutManager(getActivity(), listAdapter));
    }

    @Override
    public void setupButton(String buttonText, boolean isClickable) {
        // A non-clickable button is disabled and loses its trailing arrow icon; a clickable one
        // gets the arrow in the end (right) position.
        if(!isClickable) {
            resultsButton.setEnabled(false);
            resultsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            resultsButton.setEnabled(true);
            resultsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
        }
        resultsButton.setText(buttonText);
    }

    /**
     * Clicks reach this method through the view binding, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.results_button)
    void onResultsButtonClick(){
        presenter.onResultsButtonClick(marketIdentifier, substrateIdentifier);
    }

    @Override
    public CharSequence getFragmentTitle() {
        return fragmentTitle;
    }

    /**
     * Starts the bottom-entry animation on the view and makes the view visible if it is not
     * currently shown, so a hidden button still appears.
     */
    private void slideInToTop(View v) {
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.trans_bottom_in);
        v.startAnimation(slide);

        if(!v.isShown()) {
            v.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getFragmentId() {
        return ID;
    }

}
