/*
 * Sync stages posted as sticky EventBus events, each tied to a string resource for its label. The
 * enum constant itself is the event, and post removes the previous stage first, so find returns
 * only the current stage.
 */
package com.landano.hpsps.events;

import android.content.Context;
import android.support.annotation.NonNull;

import com.landano.hpsps.R;

import org.greenrobot.eventbus.EventBus;

public enum SyncInProgressEvent {
    CHECK(R.string.content_update),
    DOWNLOAD(R.string.content_download),
    INSTALL(R.string.content_install);

    private final int textResId;

    SyncInProgressEvent(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public String getText(@NonNull Context context) {
        return context.getString(textResId);
    }

    public void post() {
        remove();
        EventBus.getDefault().postSticky(this);
    }

    public static SyncInProgressEvent find() {
        return EventBus.getDefault().getStickyEvent(SyncInProgressEvent.class);
    }

    public static void remove() {
        EventBus.getDefault().removeStickyEvent(SyncInProgressEvent.class);
    }
}
