package com.landano.hpsps.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.ui.adapter.SolutionFinderListAdapter;
import com.landano.hpsps.ui.view.FragmentController;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.ui.view.SolutionFinderView;

/**
 * Base of the solution finder steps, shown inside BaseSolutionFragment.
 */
public abstract class SolutionFinderFragment extends BaseFragment implements SolutionFinderView {

    /**
     * A step coming into view (opened, or shown again by back) sets up the toolbar, unless the
     * finder's tab is not the one shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Fragment parent = getParentFragment();
        // With no parent, the toolbar is always set. A parent whose user-visible hint is false, as
        // for a pager tab not shown, leaves the toolbar alone.
        if (parent == null || parent.getUserVisibleHint()) {
            setupToolbar();
        }
    }

    /**
     * Shows the step's title, and the back button after the first step.
     */
    @Override
    public void setupToolbar() {
        // A null title leaves the current title as it is.
        if (getFragmentTitle() != null) {
            getFragmentController().setTitle(getFragmentTitle());
        }
        // Hosts that are not a MainView keep their back button as it is.
        if (getActivity() instanceof MainView) {
            ((MainView) getActivity()).showBackButton(getFragmentId() != MarketsFragment.ID);
        }
    }

    /**
     * The hosting BaseSolutionFragment, which owns the finder's container.
     */
    @Override
    public FragmentController getFragmentController() {
        // Null when there is no parent; the cast fails if the parent is not a FragmentController.
        return (FragmentController) getParentFragment();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager(Context context, SolutionFinderListAdapter adapter) {
        // The adapter is not used here; it is there for subclasses that need it.
        return new LinearLayoutManager(context);
    }
}
