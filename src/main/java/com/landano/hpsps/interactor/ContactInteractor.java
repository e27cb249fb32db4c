/*
 * Validates a contact form and sends it to the API together with the solution finder selection,
 * and loads the topic and country lists for that form. send checks validation first, then network
 * access, and only then makes the request. Each path ends in exactly one listener call: success, a
 * validation error, a no-network error, or a server error. The load methods skip the network check
 * and report transport failures as ThrowableError, whereas send logs them and reports a
 * ServerError.
 */
package com.landano.hpsps.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.hpsps.App;
import com.landano.hpsps.api.ApiClient;
import com.landano.hpsps.model.error.ContactValidationError;
import com.landano.hpsps.model.error.Error;
import com.landano.hpsps.model.error.NoNetworkError;
import com.landano.hpsps.model.error.ServerError;
import com.landano.hpsps.model.error.SimpleError;
import com.landano.hpsps.model.error.ThrowableError;
import com.landano.hpsps.model.remote.ContactRequestResponse;
import com.landano.hpsps.model.remote.CountriesResponse;
import com.landano.hpsps.model.remote.SolutionFinderResult;
import com.landano.hpsps.model.remote.TopicsResponse;
import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.model.view.Topic;
import com.landano.hpsps.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ContactInteractor extends BaseInteractor {
    /**
     * Topic value that makes the comment field mandatory.
     */
    private static final String TOPIC_OTHER_REASONS = "4";

    @Nullable
    public Error validateEnteredData(String firstName, String lastName, String email, String phone,
                       Country selectedCountry, Topic selectedTopic,
                       boolean hasTopics, String comment) {
        final Error errorResult;

        // Checks run in a fixed order and the first failure wins, so an empty first name is
        // reported even if every other field is empty too. The phone number is never checked.
        if (TextUtils.isEmpty(firstName)) {
            errorResult = ContactValidationError.forFirstName();
        } else if (TextUtils.isEmpty(lastName)) {
            errorResult = ContactValidationError.forLastName();
        } else if (TextUtils.isEmpty(email)) {
            errorResult = ContactValidationError.forEmptyEmail();
        } else if ((selectedCountry == null) || TextUtils.isEmpty(selectedCountry.getIdentifier())) {
            errorResult = ContactValidationError.forCountry();
        } else if (!((selectedTopic != null) && !TextUtils.isEmpty(selectedTopic.getValue()))) {
            errorResult = ContactValidationError.forTopic();
        } else if (TextUtils.isEmpty(comment) && ((selectedTopic != null &&
                selectedTopic.getValue().equals(TOPIC_OTHER_REASONS) || !hasTopics))) {
            errorResult = ContactValidationError.forComment();
        } else {
            errorResult = null;
        }

        return errorResult;
    }

    public void send(String firstName, String lastName, String email, String phone,
                     Country selectedCountry, Topic selectedTopic,
                     boolean hasTopics, String comment,
                     @Nullable String lang, @Nullable List<String> characteristicIdentifiers,
                     @Nullable List<String> inkIdentifiers, @Nullable String selectedInkIdentifier,
                     @NonNull final LoadListener<Void> listener) {
        final Error validationError = validateEnteredData(firstName, lastName, email, phone,
                selectedCountry, selectedTopic, hasTopics, comment);

        // A null result means every check passed, so selectedCountry and selectedTopic below are
        // non-null.
        if (validationError == null) {
            if (Utils.isInternetEnabled(App.get())) {
                // The language is resolved only after validation and the network check succeed, so
                // the fallback to "en" applies only to requests that are actually sent.
                lang = checkLang(lang);
                // Characteristic ids, ink ids and the chosen ink go into one SolutionFinderResult,
                // so the request carries the search that led to the contact.
                SolutionFinderResult solutionFinderResult = new SolutionFinderResult(
                        characteristicIdentifiers, inkIdentifiers, selectedInkIdentifier);

                ApiClient.getInstance().addContactRequest(firstName, lastName, email, lang,
                        selectedCountry.getIdentifier(), selectedTopic.getValue(), phone, comment,
                        solutionFinderResult).enqueue(new Callback<ContactRequestResponse>() {
                    @Override
                    public void onResponse(Call<ContactRequestResponse> call, Response<ContactRequestResponse> response) {
                        // HTTP success alone is not enough: a missing body or success=false in the
                        // body is also a failure, and only the second case passes the server's
                        // error code on.
                        if ((response != null) && response.isSuccessful()) {
                            ContactRequestResponse resp = response.body();

                            if (resp == null) {
                                listener.onLoadFailure(new ServerError());
                            } else if (resp.success) {
                                listener.onLoadSuccess(null);
                            } else {
                                listener.onLoadFailure(new ServerError(resp.errorCode));
                            }
                        } else {
                            listener.onLoadFailure(new ServerError());
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactRequestResponse> call, Throwable t) {
                        // The throwable is logged here and not handed to the listener, which gets
                        // a plain ServerError.
                        Timber.e(t, "Error while submitting contact request");
                        listener.onLoadFailure(new ServerError());
                    }
                });
            } else {
                listener.onLoadFailure(NoNetworkError.INSTANCE);
            }
        } else {
            listener.onLoadFailure(validationError);
        }
    }

    /**
     * There is no network check here; an offline call fails through onFailure as a ThrowableError.
     */
    public void loadTopics(@Nullable String lang, @NonNull final LoadListener<List<? extends Topic>> listener) {
        lang = checkLang(lang);

        ApiClient.getInstance().getTopics(lang).enqueue(new Callback<TopicsResponse>() {
            @Override
            public void onResponse(Call<TopicsResponse> call, Response<TopicsResponse> response) {
                if ((response != null) && response.isSuccessful()) {
                    TopicsResponse resp = response.body();

                    if (resp == null) {
                        listener.onLoadFailure(new ServerError());
                    } else if (resp.success) {
                        listener.onLoadSuccess(resp.topicList);
                    } else {
                        // When success is false, the response's status value becomes a SimpleError
                        // rather than a ServerError.
                        listener.onLoadFailure(new SimpleError(resp.status));
                    }
                } else {
                    listener.onLoadFailure(new ServerError());
                }
            }

            @Override
            public void onFailure(Call<TopicsResponse> call, Throwable t) {
                listener.onLoadFailure(new ThrowableError(t));
            }
        });
    }

    /**
     * Same response handling as loadTopics, yielding the country list.
     */
    public void loadCountries(@Nullable String lang, @NonNull final LoadListener<List<? extends Country>> listener) {
        lang = checkLang(lang);

        ApiClient.getInstance().getCountries(lang).enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                if ((response != null) && response.isSuccessful()) {
                    CountriesResponse resp = response.body();

                    if (resp == null) {
                        listener.onLoadFailure(new ServerError());
                    } else if (resp.success) {
                        listener.onLoadSuccess(resp.countryList);
                    } else {
                        listener.onLoadFailure(new SimpleError(resp.status));
                    }
                } else {
                    listener.onLoadFailure(new ServerError());
                }
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                listener.onLoadFailure(new ThrowableError(t));
            }
        });
    }
}
