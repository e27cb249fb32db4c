/*
 * Sink for short text messages shown to the user.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.NonNull;

public interface MessageController {

    /**
     * No-op implementation, usable where no message display is available.
     */
    MessageController EMPTY = new MessageController() {
        @Override
        public void showMessage(@NonNull String text) {
        }
    };

    void showMessage(@NonNull String text);

}
