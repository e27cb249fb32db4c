package com.landano.hpsps.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.landano.hpsps.R;

/**
 * Fragment transactions shared by the screens.
 */
public class FragmentUtils {

    private FragmentUtils() {}

    /**
     * Replaces the fragment in the container, the new one sliding in; kept on the back stack when
     * asked, so back shows the replaced fragment again.
     */
    public static void commitFragmentWithAnim(FragmentManager fragmentManager, int containerId,
                                              Fragment fragment, boolean addToBackStack) {
        // Only the entering fragment is animated. The zeros mean no animation for the replaced
        // fragment or on back.
        final FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.trans_bottom_in, 0, 0, 0)
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Runs later on the main thread, and throws if called after the activity's state has been
        // saved.
        transaction.commit();
    }
}
