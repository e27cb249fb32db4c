/*
 * Lets screens set the host title and show fragments, optionally on the back stack.
 */
package com.landano.hpsps.ui.view;

import android.support.v4.app.Fragment;

public interface FragmentController {

    void setTitle(CharSequence title);

    void showFragment(Fragment fragment, String tag, boolean addToBackStack);
}
