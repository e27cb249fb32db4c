/*
 * Connects ContactFragment's eleven view fields to views found by id in the source view, and sends
 * clicks on the country row to onCountryClick through a debouncing listener. unbind sets those
 * fields to null, removes the listener, and can run only once.
 */
package com.landano.hpsps.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Reference to the country row, kept so that unbind can remove its click listener.
   */
  private View view2131230772;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and the typed ones also check the
    // view class; the quoted text names the field in that error.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
    target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", TextView.class);
    target.topicsHeaderView = Utils.findRequiredView(source, R.id.topics_header, "field 'topicsHeaderView'");
    target.topicsRadioGroup = Utils.findRequiredViewAsType(source, R.id.topics, "field 'topicsRadioGroup'", RadioGroup.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", EditText.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    view = Utils.findRequiredView(source, R.id.country_container, "method 'onCountryClick'");
    view2131230772 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap calls onCountryClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after target is set to null; a second call finds
    // null and throws.
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.phoneView = null;
    target.countryView = null;
    target.topicsHeaderView = null;
    target.topicsRadioGroup = null;
    target.commentView = null;
    target.progressView = null;
    target.errorView = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
