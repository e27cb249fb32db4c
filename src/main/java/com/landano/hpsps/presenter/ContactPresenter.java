/*
 * Runs the contact form. Loading topics and countries goes through ContactInteractor, and the form
 * is shown only once both are present. The user can pick a country, and after agreeing to the
 * terms dialog the message is sent along with any solution-finder path stored by savePreviousPath.
 * Every listener checks isViewAttached before touching the view, so results that arrive after
 * detachView are dropped. When navigation is unavailable, topics are not loaded but set to an
 * empty list. That lets the form open on countries alone and makes sending fall back to a default
 * topic.
 */
package com.landano.hpsps.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landano.hpsps.R;
import com.landano.hpsps.interactor.BaseInteractor;
import com.landano.hpsps.interactor.ContactInteractor;
import com.landano.hpsps.model.error.Error;
import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.model.view.Topic;
import com.landano.hpsps.ui.view.ContactView;
import com.landano.hpsps.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class ContactPresenter extends BasePresenter<ContactView> {

    /**
     * Sent with value "0" and null text when no topic was picked and none were loaded.
     */
    private static final Topic TOPIC_DEFAULT = new Topic.Simple() {
        @Override
        public String getValue() {
            return "0";
        }
    };

    private final ContactInteractor interactor = new ContactInteractor();
    private List<? extends Country> countries;
    /**
     * These three are left alone by detachView, so a stored path survives the view being rebuilt.
     */
    private List<String> characteristicIdentifiers;
    private List<String> inkIdentifiers;
    private String selectedInkIdentifier;

    private Country selectedCountry = null;
    private List<? extends Topic> topics;
    private final BaseInteractor.LoadListener<List<? extends Topic>> topicsListener = new BaseInteractor.LoadListener<List<? extends Topic>>() {
        @Override
        public void onLoadSuccess(@Nullable List<? extends Topic> result) {
            if (isViewAttached()) {
                // A null or empty list is routed to the failure path, so the screen shows the same
                // error as a failed request.
                if (CollectionUtils.isEmpty(result)) {
                    onLoadFailure(null);
                } else {
                    topics = result;
                    tryShowContent();
                }
            }
        }

        @Override
        public void onLoadFailure(@Nullable Error error) {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                getMvpView().hideContent();
                getMvpView().showError();
            }
        }
    };
    private final BaseInteractor.LoadListener<List<? extends Country>> countriesListener = new BaseInteractor.LoadListener<List<? extends Country>>() {
        @Override
        public void onLoadSuccess(@Nullable List<? extends Country> result) {
            if (isViewAttached()) {
                if (CollectionUtils.isEmpty(result)) {
                    onLoadFailure(null);
                } else {
                    countries = result;
                    tryShowContent();
                }
            }
        }

        @Override
        public void onLoadFailure(@Nullable Error error) {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                getMvpView().hideContent();
                getMvpView().showError();
            }
        }
    };
    private final BaseInteractor.LoadListener<Void> sendListener = new BaseInteractor.LoadListener<Void>() {
        @Override
        public void onLoadSuccess(@Nullable Void result) {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                getMvpView().hideError();
                getMvpView().showSuccessMessage();
                getMvpView().clearEnteredData();
                // Only the country selection is reset along with the cleared form; the loaded
                // topics and countries stay so the form can be used again.
                selectedCountry = null;
            }
        }

        @Override
        public void onLoadFailure(@Nullable Error error) {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                // A null error shows the generic error view; otherwise the error's own message is
                // shown and the error view is hidden.
                if (error == null) {
                    getMvpView().showError();
                } else {
                    getMvpView().hideError();
                    getMvpView().showMessage(error.getMessage());
                }
            }
        }
    };

    /**
     * Both load listeners call this, and the one that finishes second opens the form. Countries
     * are not pushed here; they reach the view only through onCountriesClick.
     */
    private void tryShowContent() {
        if (topics != null && countries != null) {
            getMvpView().setTopics(topics);
            getMvpView().hideProgress();
            getMvpView().hideError();
            getMvpView().showContent();
        }
    }

    public void loadContent(boolean isNavigationAvailable) {
        checkViewAttached();

        getMvpView().hideContent();
        getMvpView().hideError();
        getMvpView().showProgress();

        String lang = getMvpView().getUiLang();
        if (isNavigationAvailable) {
            interactor.loadTopics(lang, topicsListener);
        } else {
            // Example: with navigation off, topics becomes an empty list, so success of the
            // countries load alone opens the form and setTopics receives an empty list.
            topics = Collections.emptyList();
        }
        interactor.loadCountries(lang, countriesListener);
    }

    public void onCountriesClick() {
        checkViewAttached();
        getMvpView().showCountries(countries);
    }

    public void onCountrySelected(@NonNull Country country) {
        checkViewAttached();
        getMvpView().setCountry(selectedCountry = country);
    }

    public void onSendButtonClicked(final String firstName, final String lastName, final String email,
                                    final String phoneNumber, final Topic topic, final String comment, Context context) {
        // Nothing is sent unless the user presses the agree button; the cancel button only
        // dismisses the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(R.string.contact_terms);
        dialogBuilder.setPositiveButton(R.string.agree_and_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String lang = getMvpView().getUiLang();
                // Example: if no topic is picked and none are loaded, TOPIC_DEFAULT is sent with
                // hasTopics false. If no topic is picked but topics are loaded, null is sent with
                // hasTopics true. If a topic is picked, it is sent with hasTopics true.
                Topic topicToSend = topic == null && CollectionUtils.isEmpty(topics) ? TOPIC_DEFAULT : topic;
                boolean hasTopics = topic != null || !CollectionUtils.isEmpty(topics);
                interactor.send(firstName, lastName, email, phoneNumber, selectedCountry, topicToSend, hasTopics, comment, lang,
                          characteristicIdentifiers, inkIdentifiers, selectedInkIdentifier, sendListener);
            }
        });
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        dialogBuilder.create().show();

    }

    /**
     * Any argument may be null and is stored as given, then sent with the next message.
     */
    public void savePreviousPath(@Nullable List<String> characteristicIdentifiers,
                                 @Nullable List<String> inkIdentifiers, @Nullable String selectedInkIdentifier) {
        this.characteristicIdentifiers = characteristicIdentifiers;
        this.inkIdentifiers = inkIdentifiers;
        this.selectedInkIdentifier = selectedInkIdentifier;
    }

    @Override
    public void detachView() {
        // Clears the loaded lists and the country so the next attach starts a fresh load; the
        // saved path stays.
        super.detachView();
        countries = null;
        topics = null;
        selectedCountry = null;
    }

}
