/*
 * Builds the user-facing errors for each contact-form field that fails validation, with one static
 * factory per case, each turning a fixed string resource into a message through
 * ResourceStringError. The message is looked up from the app's resources when the factory is
 * called, so each call yields a new instance.
 */
package com.landano.hpsps.model.error;

import android.support.annotation.StringRes;

import com.landano.hpsps.R;

/** Error for validation errors on the contact form. */
public class ContactValidationError extends ResourceStringError {

    /**
     * Private, so only the factories below choose the resource id.
     */
    private ContactValidationError(@StringRes int messageResId) {
        super(messageResId);
    }

    public static ContactValidationError forFirstName() {
        return new ContactValidationError(R.string.contact_error_validation_first_name);
    }

    public static ContactValidationError forLastName() {
        return new ContactValidationError(R.string.contact_error_validation_last_name);
    }

    public static ContactValidationError forEmptyEmail() {
        return new ContactValidationError(R.string.contact_error_validation_email_empty);
    }

    public static ContactValidationError forCountry() {
        return new ContactValidationError(R.string.contact_error_validation_country);
    }

    public static ContactValidationError forTopic() {
        return new ContactValidationError(R.string.contact_error_validation_topic);
    }

    public static ContactValidationError forComment() {
        return new ContactValidationError(R.string.contact_error_validation_comment);
    }

}
