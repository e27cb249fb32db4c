/*
 * Adds nothing to MvpView; it declares no methods of its own.
 */
package com.landano.hpsps.ui.view;

public interface BaseSolutionFinderView extends MvpView {

}
