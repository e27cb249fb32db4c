/*
 * Hosts a list of inks driven by an InkListPresenter. onCreateView inflates and binds the layout
 * and routes row taps to the presenter. onViewCreated attaches the presenter and starts one of
 * three loads chosen from the arguments. The presenter answers through the InkListView methods:
 * setContent fills the adapter, and goToInkDetails and goToExpert open the next screens. The
 * characteristics read from the arguments are kept and passed to both of those screens. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so it has a view only
 * while one exists.
 */
package com.landano.hpsps.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Ink;
import com.landano.hpsps.presenter.InkListPresenter;
import com.landano.hpsps.presenter.SolutionFinderPresenter;
import com.landano.hpsps.ui.activity.InkDetailsActivity;
import com.landano.hpsps.ui.adapter.InkListAdapter;
import com.landano.hpsps.ui.view.FragmentController;
import com.landano.hpsps.ui.view.InkListView;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * List of inks. Without arguments it is the all-inks tab with a search field; with the
 * CHARACTERISTICS argument it shows the solution finder's results, with INK_IDENTIFIERS the given
 * inks.
 */
public class InkListFragment extends BaseFragment implements InkListView {

    public static final String ARG_CHARACTERISTICS = SolutionFinderPresenter.ARG_CHARACTERISTICS;
    public static final String ARG_INK_IDENTIFIERS = "INK_IDENTIFIERS";

    @BindView(R.id.search)
    EditText searchView;
    @BindView(R.id.recycler)
    RecyclerView inksRecycler;
    @BindView(R.id.expert_button)
    View expertButton;

    private final InkListPresenter presenter = new InkListPresenter();
    /**
     * Belongs to the fragment, not to its view, so when the view is recreated the new recycler
     * shows the previous rows until a load answers.
     */
    private final InkListAdapter adapter = new InkListAdapter();
    /**
     * The finder's chosen characteristics; null outside the finder.
     */
    private ArrayList<String> characteristics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ink_list, container, false);
        ButterKnife.bind(this, view);
        inksRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        inksRecycler.addItemDecoration(new DividerItemDecoration(getActivity()));
        inksRecycler.setAdapter(adapter);
        // Set once per onCreateView on the same adapter, so it replaces the earlier listener
        // rather than adding another.
        adapter.setOnItemClickListener(new InkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Ink item) {
                presenter.onItemClick(item);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any load starts, so results delivered at once have a view to reach.
        presenter.attachView(this);

        final Bundle args = getArguments();
        characteristics = args == null ? null : args.getStringArrayList(ARG_CHARACTERISTICS);
        final ArrayList<String> inkIdentifiers = args == null ? null : args.getStringArrayList(ARG_INK_IDENTIFIERS);
        // Characteristics take precedence: when both arguments are present, only the finder's
        // results load and the identifiers are ignored.
        if (characteristics != null) {
            expertButton.setVisibility(View.VISIBLE);
            presenter.loadContentForCharacteristics(characteristics);
            showSolutionFinderToolbar();
        } else if (inkIdentifiers != null) {
            presenter.loadContentForIdentifiers(inkIdentifiers);
        } else {
            searchView.setVisibility(View.VISIBLE);
            presenter.loadAllContent();
            // Added after the first load; a search text restored with the view state then
            // narrows the list again.
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change starts a new search with the whole current text, including
                    // an empty field after the text is deleted.
                    presenter.loadContentForSearch(s.toString());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.expert_button)
    void onExpertClick() {
        presenter.onExpertClick();
    }

    @Override
    public void setContent(@Nullable List<? extends Ink> items) {
        adapter.setItems(items);
    }

    @Override
    public void goToInkDetails(@NonNull Ink item, List<? extends Ink> inks) {
        // The identifiers of the inks in the list the presenter hands over go along with the
        // tapped one. characteristics is passed as it is, null outside the finder.
        InkDetailsActivity.navigate(getActivity(), item.getIdentifier(), getIdentifiers(inks), characteristics);
    }

    /**
     * Titles the finder's results and shows the back button of the hosting main screen.
     */
    @Override
    public void showSolutionFinderToolbar() {
        // getActivity is used without a null check, so this may run only while the fragment is
        // attached, as it is when called from onViewCreated.
        final FragmentActivity activity = getActivity();
        activity.setTitle(R.string.ink_list_results_title);
        if (activity instanceof MainView) {
            ((MainView) activity).showBackButton(true);
        }
    }

    /**
     * Opens the expert form, with the path taken, through the hosting finder, which shows it in its
     * container on the back stack.
     */
    @Override
    public void goToExpert(List<? extends Ink> items) {
        final ContactFragment fragment = ContactFragment.createForExpertContact();
        // The finder's characteristics, null outside the finder, and the identifiers of the listed
        // inks are recorded as the path taken.
        fragment.addPreviousPathArgs(characteristics, getIdentifiers(items), null);
        ((FragmentController) getParentFragment()).showFragment(fragment, ContactFragment.TAG_EXPERT_CONTACT, true);
    }

    @NonNull
    private static ArrayList<String> getIdentifiers(@Nullable List<? extends Ink> inks) {
        final ArrayList<String> identifiers = new ArrayList<>();
        if (inks != null) {
            for (Ink ink : inks) {
                identifiers.add(ink.getIdentifier());
            }
        }
        return identifiers;
    }
}
