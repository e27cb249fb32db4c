/*
 * Wraps an exception as a displayable error whose message is the exception's localized message,
 * read anew on every getMessage call rather than stored.
 */
package com.landano.hpsps.model.error;

import android.support.annotation.NonNull;

/** Error for an exception. */
public class ThrowableError implements Error {

    private final Throwable throwable;

    /** @param throwable exception */
    public ThrowableError(@NonNull Throwable throwable) {
        this.throwable = throwable;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public String getMessage() {
        return throwable.getLocalizedMessage();
    }

}
