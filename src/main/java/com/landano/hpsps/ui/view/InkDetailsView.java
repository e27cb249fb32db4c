/*
 * Contract for an ink detail screen: it shows one ink and can open a web page, a PDF or the expert
 * contact.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.model.view.Ink;

public interface InkDetailsView extends MvpView {

    void setInkData(@Nullable Ink item);

    void goToWebPage(@NonNull String url);

    void goToPdfViewer(@NonNull String url, @NonNull String name);

    void goToExpert();
}
