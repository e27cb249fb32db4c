package com.landano.hpsps.model.error;

import android.support.annotation.NonNull;

import com.landano.hpsps.R;

/** Error which is returned by the remote contact-server, and has a corresponding user-message. */
public class ServerError extends ResourceStringError {

    /** @see #ServerError(int) */
    public ServerError() {
        // Falls back to the generic server message when no error code is known.
        this(Error.UNKNOWN);
    }

    /**
     * @param errorCode error-code used to identify the corresponding error
     * @see #ServerError(Error)
     */
    public ServerError(int errorCode) {
        // Codes that match no entry map to UNKNOWN, so this constructor always produces a message.
        this(Error.findByCode(errorCode));
    }

    /** @see ResourceStringError#ResourceStringError(int) */
    private ServerError(@NonNull Error error) {
        super(error.messageResId);
    }

    /** All server errors with corresponding messages, which apps can understand. */
    private enum Error {

        /**
         * The code -1 is what unmatched codes also resolve to, through findByCode.
         */
        UNKNOWN(-1, R.string.contact_error_server),
        EMAIL(1, R.string.contact_error_server_email),
        /**
         * DNS and EMAIL share one message, so users see the same text for either code.
         */
        DNS(2, R.string.contact_error_server_email);

        private final int errorCode;
        private final int messageResId;

        /**
         * @param errorCode   error-code used to identify that error
         * @param messageResId resource id for the message
         */
        Error(int errorCode, int messageResId) {
            this.errorCode = errorCode;
            this.messageResId = messageResId;
        }

        /**
         * Gets the Error for a corresponding error-code.
         *
         * @param errorCode error-code used to identify that error
         * @return error for the corresponding error-code, UNKNOWN otherwise
         */
        public static Error findByCode(int errorCode) {
            // Linear scan is fine for a handful of entries; if two entries ever share a code, the
            // first declared wins.
            for (Error error : values()) {
                if (error.errorCode == errorCode) {
                    return error;
                }
            }

            return UNKNOWN;
        }

    }

}
