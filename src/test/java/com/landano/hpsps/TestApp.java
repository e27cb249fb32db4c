package com.landano.hpsps;

import com.landano.hpsps.api.ApiClient;
import com.landano.hpsps.utils.config.ConfigManager;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import timber.log.Timber;

/**
 * Robolectric makes this class, found by its name ("Test" + the manifest's App), the application of
 * each test instead of App. A device creates App once per process; Robolectric creates one per test
 * in the same JVM, where the process-wide singletons App sets up or uses would still hold the last
 * test's: Picasso refuses a second singleton, Timber would log once more per test and EventBus would
 * keep the last test's subscribers and sticky events, and ApiClient and ConfigManager a server URL a
 * test set, and ButterKnife's debounced clicks stay off when the last test ended right after one.
 * They are reset here, as a new process would have them, before App.onCreate runs.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // The last test's Picasso is dropped, not shut down: shutting it down would unregister its
        // receiver from the last test's context, which is gone.
        takeStatic(Picasso.class, "singleton");
        // Each getInstance that follows builds a fresh instance, as in a new process.
        takeStatic(EventBus.class, "defaultInstance");
        takeStatic(ApiClient.class, "sInstance");
        takeStatic(ConfigManager.class, "sInstance");
        // Removes the trees the last test's App.onCreate planted.
        Timber.uprootAll();
        try {
            // enabled is static, so a click whose re-enabling post never ran leaves it false for
            // the next test.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Last, so that App.onCreate finds every singleton cleared.
        super.onCreate();
    }

    /**
     * Points the app's REST calls at another server, such as a MockWebServer:
     * {@code TestApp.pointApiAt(server.url("/").toString())}. ApiClient takes its base URL from
     * ConfigManager once, when it is made, so the URL is set in ConfigManager and the client
     * dropped; the next ApiClient.getInstance() uses the URL. The next test starts without it.
     */
    public static void pointApiAt(String baseUrl) {
        try {
            Field field = ConfigManager.class.getDeclaredField("apiBaseUrl");
            field.setAccessible(true);
            // getInstance first reads config.xml if no instance exists yet, and the URL is then
            // overwritten.
            field.set(ConfigManager.getInstance(), baseUrl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Dropped after the URL is set, so the next client built reads the new URL.
        takeStatic(ApiClient.class, "sInstance");
    }

    /**
     * Returns the value of a static field and sets it to null.
     */
    private static Object takeStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            // The old value is returned, but the callers here do not use it.
            field.set(null, null);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
