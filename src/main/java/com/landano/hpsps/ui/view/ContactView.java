/*
 * Contract for the contact screen: messages, error, progress and content visibility, the country
 * and topic choices, and clearing the entered form data.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.model.view.Topic;

import java.util.List;

public interface ContactView extends MvpView {

    void showMessage(@NonNull String text);

    void showSuccessMessage();

    void showError();

    void hideError();

    void setCountry(@Nullable Country country);

    void setTopics(@Nullable List<? extends Topic> topics);

    void showProgress();

    void hideProgress();

    void showContent();

    void hideContent();

    void showCountries(@NonNull List<? extends Country> countries);

    void clearEnteredData();
}
