/*
 * Assigns SubstrateFragment.substratesRecycler from the view with id R.id.recycler on
 * construction, and clears it again on unbind.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

public class SubstrateFragment_ViewBinding implements Unbinder {
  private SubstrateFragment target;

  @UiThread
  public SubstrateFragment_ViewBinding(SubstrateFragment target, View source) {
    this.target = target;

    target.substratesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'substratesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubstrateFragment target = this.target;
    // Calling unbind a second time throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.substratesRecycler = null;
  }
}
