package com.landano.hpsps.model.error;

import android.support.annotation.StringRes;

import com.landano.hpsps.App;

/** Error for messages from xml-resource files. */
public class ResourceStringError extends SimpleError {

    /**
     * @param messageResId resource id for the message
     * @see SimpleError#SimpleError(String)
     */
    public ResourceStringError(@StringRes int messageResId) {
        // Resolves the text once at construction through the app context, so the message keeps the
        // locale in effect at that time.
        super(App.get().getString(messageResId));
    }

}
