package com.landano.hpsps.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.landano.hpsps.R;
import com.landano.hpsps.ui.view.BaseSolutionFinderView;
import com.landano.hpsps.ui.view.FragmentController;
import com.landano.hpsps.ui.view.InkListView;
import com.landano.hpsps.ui.view.SolutionFinderView;
import com.landano.hpsps.utils.FragmentUtils;

import java.util.List;

/**
 * Hosts the solution finder flow as child fragments inside R.id.container, starting with
 * MarketsFragment.
 */
public class BaseSolutionFragment extends BaseFragment implements BaseSolutionFinderView, FragmentController {

    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finder_base, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view creation commits MarketsFragment; a recreated view keeps the retained
        // or restored steps in the container.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentUtils.commitFragmentWithAnim(getChildFragmentManager(), R.id.container, new MarketsFragment(), true);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        getActivity().setTitle(title);
    }

    @Override
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentUtils.commitFragmentWithAnim(getChildFragmentManager(), R.id.container, fragment, addToBackStack);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // Forwards the menu flag to whichever child currently sits in the container, so the
        // visible step controls the toolbar menu.
        super.setHasOptionsMenu(hasMenu);
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.setHasOptionsMenu(hasMenu);
        }
    }

    /**
     * Called by the android framework when a fragment is displayed to or is moved out of
     * the view, usually while tab navigation.
     *
     * @param isVisibleToUser <code>TRUE</code> in case the view fragment is visible by the user,
     *                        <code>FALSE</code> otherwise
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName("Solution Finder"));
            // Kept in a field; the list may be null when no child was ever added, and holds null
            // slots for children popped from the back stack, hence the checks below.
            fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible()) {
                        // The first visible SolutionFinderView sets up the toolbar and ends the
                        // scan; InkListView children only switch the toolbar and the scan goes on.
                        if (fragment instanceof SolutionFinderView) {
                            ((SolutionFinderView) fragment).setupToolbar();
                            return;
                        } else if (fragment instanceof InkListView){
                            ((InkListView) fragment).showSolutionFinderToolbar();
                        }
                    }
                }
            }
        }
    }
}
