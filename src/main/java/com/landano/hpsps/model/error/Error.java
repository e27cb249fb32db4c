package com.landano.hpsps.model.error;

import android.support.annotation.NonNull;

/** Interface for an error displayable to the user. */
public interface Error {

    /** @return the error message for the user */
    @NonNull String getMessage();

}
