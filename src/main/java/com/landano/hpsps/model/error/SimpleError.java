package com.landano.hpsps.model.error;

import android.support.annotation.NonNull;

/** Very simple error with a string-message. */
public class SimpleError implements Error {

    private final String message;

    /** @param message error-message */
    public SimpleError(@NonNull String message) {
        // Stored as given; getMessage returns this same string.
        this.message = message;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getMessage() {
        return message;
    }

}
