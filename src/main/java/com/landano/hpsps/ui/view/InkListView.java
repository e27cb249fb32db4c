/*
 * Contract for an ink list screen: it sets the list, opens an ink's details with the whole list,
 * and shows the solution-finder toolbar.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.model.view.Ink;

import java.util.List;

public interface InkListView extends MvpView {

    void setContent(@Nullable List<? extends Ink> items);

    void goToInkDetails(@NonNull Ink item, List<? extends Ink> inks);

    void showSolutionFinderToolbar();

    void goToExpert(List<? extends Ink> items);
}
