/*
 * Finds the details views of InkDetailsActivity by id and wires the datasheet, MSDS and expert
 * buttons to its click methods. The constructor does every lookup and sets every listener, and
 * unbind undoes both. The clicked views are also held here so unbind can remove their listeners,
 * including the expert button, which has no field in the activity.
 */
package com.landano.hpsps.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

/**
 * Binds the details views and routes taps on the datasheet, MSDS and expert buttons.
 */
public class InkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InkDetailsActivity target;

  /**
   * The datasheet button, kept only so unbind can remove its listener.
   */
  private View view2131230810;

  /**
   * The MSDS button, kept only so unbind can remove its listener.
   */
  private View view2131230811;

  /**
   * The expert button, kept only so unbind can remove its listener.
   */
  private View view2131230812;

  @UiThread
  public InkDetailsActivity_ViewBinding(InkDetailsActivity target) {
    // Binding an activity searches its window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InkDetailsActivity_ViewBinding(final InkDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs its field, its kept reference and its
    // listener set from one lookup.
    View view;
    target.contentView = Utils.findRequiredView(source, R.id.details_content, "field 'contentView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ink_image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ink_title, "field 'titleView'", TextView.class);
    target.skuView = Utils.findRequiredViewAsType(source, R.id.ink_sku, "field 'skuView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.ink_text, "field 'textView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.ink_description, "field 'descriptionView'", TextView.class);
    // A single lookup fills the activity's field, the reference kept for unbind, and the listener
    // target.
    view = Utils.findRequiredView(source, R.id.datasheet_button, "field 'datasheetButton' and method 'onDatasheetClick'");
    target.datasheetButton = view;
    view2131230810 = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatasheetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.msds_button, "field 'msdsButton' and method 'onMsdsClick'");
    target.msdsButton = view;
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsdsClick();
      }
    });
    // Looked up only to attach the listener, since the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.expert_button, "method 'onExpertClick'");
    view2131230812 = view;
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
    InkDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.imageView = null;
    target.titleView = null;
    target.skuView = null;
    target.textView = null;
    target.descriptionView = null;
    target.datasheetButton = null;
    target.msdsButton = null;

    // Removing the listeners drops the anonymous listeners, and with them the references they hold
    // to the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
