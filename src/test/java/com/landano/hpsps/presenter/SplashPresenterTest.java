/*
 * Builds the real SplashActivity with Robolectric, then runs by hand the SyncService intent it
 * started, because Robolectric only records started services. Each test sets the network or server
 * state before building the activity, since the splash starts its sync during setup. After the
 * service has handled its intent, runSync idles the main looper, so anything the service posted to
 * the main thread is handled before the assertions.
 */
package com.landano.hpsps.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.TestApp;
import com.landano.hpsps.events.SyncInProgressEvent;
import com.landano.hpsps.service.SyncService;
import com.landano.hpsps.ui.activity.MainActivity;
import com.landano.hpsps.ui.activity.SplashActivity;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SplashPresenter with the real SplashActivity, started as the launcher starts it, and the
 * SyncService it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the sync the splash started, as Android would.
     */
    private void runSync() {
        // Takes the service intent recorded during setup; the class check fails the test if the
        // splash started a different service.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // handleIntent runs the sync on this thread, so it has finished when the call returns.
        Robolectric.buildIntentService(SyncService.class, sync).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successfulSyncOpensMainActivity() {
        // Offline, so the bundled package is installed whether a server runs on this machine or not.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // By the end of setup the activity has started the sync service that runSync picks up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        runSync();

        // Success starts MainActivity and finishes the splash.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void progressShowsItsStageAndAFailureItsReason() throws Exception {
        // A package is installed and the server's newer package fails its check: the sync fails.
        ContentPackageUtils.installPackageFromAssets(app);
        // Two responses in order: version info offering version 2 with a download URL on this same
        // server, then the download body.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"version\":2,\"filemd5\":\"0\",\"filesize\":1,"
                + "\"requireddiskspace\":1,\"downloadurl\":\"" + server.url("/content_package.zip") + "\"}"));
        server.enqueue(new MockResponse().setBody("x"));
        // Pointed at the server before the activity is built, since the sync it starts uses the
        // API address.
        TestApp.pointApiAt(server.url("/").toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Posting a DOWNLOAD event by hand checks that the splash maps that stage to its text; the
        // event is removed again before the real sync runs.
        SyncInProgressEvent.DOWNLOAD.post();
        TextView progressText = (TextView) splash.findViewById(R.id.splash_progress_text);
        assertEquals(app.getString(R.string.content_download), progressText.getText().toString());
        SyncInProgressEvent.remove();

        runSync();
        // Shut down only after the sync, whose requests are all done once runSync returns.
        server.shutdown();

        // On failure the progress is hidden and the reason shown, and the splash stays open with
        // no activity started.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_progress).getVisibility());
        TextView message = (TextView) splash.findViewById(R.id.splash_message);
        assertTrue(message.isShown());
        assertEquals(app.getString(R.string.can_not_load_new_data), message.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
