package com.landano.hpsps.model.error;

import com.landano.hpsps.R;

/** Error for messages indicating no network connection. */
public class NoNetworkError extends ResourceStringError {

    /**
     * Shared instance, since the message never changes once loaded.
     */
    public static final NoNetworkError INSTANCE = new NoNetworkError();

    private NoNetworkError() {
        super(R.string.no_internet_connection);
    }

}
