/*
 * Contract for the splash screen: progress visibility, messages given as string resources, and
 * moving to home.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.StringRes;

public interface SplashView extends MvpView {

    void showProgress(int visibility);

    void showMessageProgress(@StringRes int messageRes);

    void showMessage(@StringRes int messageRes);

    void goToHomeScreen();
}
