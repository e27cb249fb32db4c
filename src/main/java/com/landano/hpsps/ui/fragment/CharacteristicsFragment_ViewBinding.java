/*
 * Binds CharacteristicsFragment's recycler and results button from the source view and routes
 * button clicks, through a debouncing listener, to onResultsButtonClick; unbind clears those
 * fields and the listener.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

public class CharacteristicsFragment_ViewBinding implements Unbinder {
  private CharacteristicsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131230884;

  @UiThread
  public CharacteristicsFragment_ViewBinding(final CharacteristicsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.characteristicsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'characteristicsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.results_button, "field 'resultsButton' and method 'onResultsButtonClick'");
    target.resultsButton = Utils.castView(view, R.id.results_button, "field 'resultsButton'", Button.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultsButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacteristicsFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.characteristicsRecycler = null;
    target.resultsButton = null;

    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
