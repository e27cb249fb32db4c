/*
 * Sets marketsRecycler from the layout root and clears it on unbind. Binding fails if the root
 * lacks the recycler id.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

/**
 * Binds the recycler field of MarketsFragment and clears it again on unbind.
 */
public class MarketsFragment_ViewBinding implements Unbinder {
  private MarketsFragment target;

  @UiThread
  public MarketsFragment_ViewBinding(MarketsFragment target, View source) {
    this.target = target;

    target.marketsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'marketsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.marketsRecycler = null;
  }
}
