/*
 * Fills InkListFragment's three view fields from the given root and makes the expert button call
 * onExpertClick. unbind undoes both. The button is also kept in a field of its own, so unbind can
 * remove the click listener after the fragment's field has been nulled.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

/**
 * Binds the search field, the list and the expert button, and routes taps on the expert button
 * to onExpertClick.
 */
public class InkListFragment_ViewBinding implements Unbinder {
  private InkListFragment target;

  private View view2131230800;

  @UiThread
  public InkListFragment_ViewBinding(final InkListFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", EditText.class);
    target.inksRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'inksRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expert_button, "field 'expertButton' and method 'onExpertClick'");
    target.expertButton = view;
    view2131230800 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a quick double tap reaches onExpertClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpertClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so the listener removal below runs at
    // most once.
    this.target = null;

    target.searchView = null;
    target.inksRecycler = null;
    target.expertButton = null;

    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
