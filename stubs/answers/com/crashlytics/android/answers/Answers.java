/*
 * Stand-in for Crashlytics Answers (com.crashlytics.android.answers), the analytics service the
 * app reports content views to; it is not available here. It only logs the content name.
 */
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Logs each content view instead of sending it to the analytics service.
 */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    /**
     * Only writes the name to the log, unlike Answers, which sends the event to its service.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "Content view: " + event.getContentName());
    }
}
