/*
 * Declares nothing beyond MvpView's getUiLang.
 */
package com.landano.hpsps.ui.view;

public interface CountryView extends MvpView {
}
