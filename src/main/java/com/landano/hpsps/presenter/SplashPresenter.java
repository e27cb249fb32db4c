/*
 * Drives the splash screen from sync events on EventBus. Attaching registers the presenter and at
 * once handles a SyncCompletedEvent that was already posted as sticky; detaching unregisters it.
 * initSync starts SyncService at most once per presenter instance. Progress events update the
 * on-screen message. A completion event hides the progress and either goes to the home screen or
 * shows the failure message.
 */
package com.landano.hpsps.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.landano.hpsps.events.SyncCompletedEvent;
import com.landano.hpsps.events.SyncInProgressEvent;
import com.landano.hpsps.service.SyncService;
import com.landano.hpsps.ui.view.SplashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Set on the first initSync call and never reset, so later calls on this instance start
     * nothing.
     */
    private boolean isSyncStarted = false;

    @Override
    public void attachView(@NonNull SplashView splashView) {
        super.attachView(splashView);

        EventBus eventBus = EventBus.getDefault();
        // The check avoids registering twice when the view is attached again without a detach in
        // between.
        if (!eventBus.isRegistered(SplashPresenter.this)) {
            eventBus.register(SplashPresenter.this);
        }

        // The subscribers are not marked sticky, so a result posted before registration is read
        // here and handled directly.
        SyncCompletedEvent event = EventBus.getDefault().getStickyEvent(SyncCompletedEvent.class);
        if (event != null) {
            onEventMainThread(event);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(SplashPresenter.this)) {
            eventBus.unregister(SplashPresenter.this);
        }
    }

    public void initSync(@NonNull Context context) {
        if (!isSyncStarted) {
            isSyncStarted = true;
            Intent intent = new Intent(context, SyncService.class);
            context.startService(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCompletedEvent event) {
        // Removed first so that a later attach does not handle the same result again.
        EventBus.getDefault().removeStickyEvent(SyncCompletedEvent.class);
        if (isViewAttached()) {
            getMvpView().showProgress(View.GONE);

            if (event.isSuccess) {
                if (isViewAttached()) {
                    getMvpView().goToHomeScreen();
                }
            } else {
                SyncCompletedEvent.FailedResult failedResult = event.failedResult;
                // A failure with no FailedResult leaves the screen with progress hidden and no
                // message.
                if (failedResult != null) {
                    getMvpView().showMessage(failedResult.getMessageId());
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncInProgressEvent event) {
        if (isViewAttached()) {
            getMvpView().showMessageProgress(event.getTextResId());
        }
    }

}
