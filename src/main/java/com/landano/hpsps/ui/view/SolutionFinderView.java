/*
 * Contract for solution-finder steps: each supplies its id, title, toolbar setup, fragment
 * controller, and a layout manager for a given adapter.
 */
package com.landano.hpsps.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.landano.hpsps.ui.adapter.SolutionFinderListAdapter;

public interface SolutionFinderView extends MvpView {

    void setupToolbar();

    int getFragmentId();

    CharSequence getFragmentTitle();

    FragmentController getFragmentController();

    RecyclerView.LayoutManager getLayoutManager(Context context, SolutionFinderListAdapter adapter);
}
