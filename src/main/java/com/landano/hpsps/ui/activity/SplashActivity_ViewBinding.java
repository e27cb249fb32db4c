/*
 * Looks up SplashActivity's three view fields under a layout root and clears them again. The
 * one-argument constructor passes the window's decor view as that root to the two-argument one.
 * unbind must follow construction and may run only once.
 */
package com.landano.hpsps.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.hpsps.R;

/**
 * Binds the progress bar, progress text and message of SplashActivity and clears them on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view holds only what the activity has already set as content, so this must run
    // after the layout is set, because each lookup below requires its id to be present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.splash_progress, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.splash_progress_text, "field 'progressText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.splash_message, "field 'messageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressText = null;
    target.messageText = null;
  }
}
