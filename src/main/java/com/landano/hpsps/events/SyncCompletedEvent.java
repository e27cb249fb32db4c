/*
 * Sticky EventBus event that reports how a sync ended, with a failure reason that maps to a string
 * resource. post clears any earlier sticky instance before posting, so find returns the latest
 * one, or null once remove has run or nothing was posted.
 */
package com.landano.hpsps.events;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.landano.hpsps.R;

import org.greenrobot.eventbus.EventBus;

public class SyncCompletedEvent {
    public boolean isSuccess;
    public FailedResult failedResult;

    public SyncCompletedEvent(boolean isSuccess, FailedResult failedResult) {
        this.isSuccess = isSuccess;
        this.failedResult = failedResult;
    }

    public enum FailedResult {
        CAN_NOT_LOAD_DATA(R.string.can_not_load_new_data),
        FREE_SPACE_REQUIRED(R.string.need_clear_some_data);

        @StringRes private int messageId;

        /**
         * Each reason keeps a string resource id, and getMessage resolves it through the given
         * Context.
         */
        FailedResult(@StringRes int messageId) {
            this.messageId = messageId;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getMessage(@NonNull Context context) {
            return context.getString(messageId);
        }
    }

    public void post() {
        remove();
        EventBus.getDefault().postSticky(this);
    }

    public static SyncCompletedEvent find() {
        return EventBus.getDefault().getStickyEvent(SyncCompletedEvent.class);
    }

    /**
     * Static, so it clears the sticky event of this class no matter which instance posted it.
     */
    public static void remove() {
        EventBus.getDefault().removeStickyEvent(SyncCompletedEvent.class);
    }
}
