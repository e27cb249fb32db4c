package com.landano.hpsps;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.landano.hpsps.ui.fragment.CharacteristicsFragment;
import com.landano.hpsps.ui.fragment.InkListFragment;
import com.landano.hpsps.ui.fragment.MarketsFragment;
import com.landano.hpsps.ui.fragment.SubstrateFragment;
import com.landano.hpsps.ui.view.SolutionFinderView;

/**
 * Knows the order of the solution finder steps: markets, substrates, characteristics, results.
 */
public class FragmentStackController {

    private static final FragmentStackController INSTANCE = new FragmentStackController();

    private FragmentStackController() {}

    public static FragmentStackController get() {
        return INSTANCE;
    }

    /**
     * Shows the step after the given one, with the given arguments, through the view's fragment
     * controller and on the back stack.
     */
    public void openNextFragment(SolutionFinderView view, Bundle args) {
        final Fragment fragment;
        // The results step (InkListFragment) and any other id have no next step, so the call then
        // does nothing.
        switch (view.getFragmentId()) {
            case MarketsFragment.ID:
                fragment = new SubstrateFragment();
                break;
            case SubstrateFragment.ID:
                fragment = new CharacteristicsFragment();
                break;
            case CharacteristicsFragment.ID:
                fragment = new InkListFragment();
                break;
            default:
                return;
        }
        fragment.setArguments(args);
        // The simple class name is the tag. The back stack entry is what lets MainActivity's back
        // press return to the step before.
        view.getFragmentController().showFragment(fragment, fragment.getClass().getSimpleName(), true);
    }
}
