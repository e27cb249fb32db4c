/*
 * Stand-in for Crashlytics Answers' ContentViewEvent (com.crashlytics.android.answers); it keeps
 * only the content name that Answers (also a stand-in) logs.
 */
package com.crashlytics.android.answers;

/**
 * A content view event with its content name.
 */
public class ContentViewEvent {

    private String contentName;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    String getContentName() {
        return contentName;
    }
}
