/*
 * Presenter for the main view that adds nothing to the base presenter.
 */
package com.landano.hpsps.presenter;

import com.landano.hpsps.ui.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
}
