package com.landano.hpsps.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.landano.hpsps.App;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Facts about the device that go into the signed request parts, and hiding the keyboard.
 */
public class DeviceUtils {

    private DeviceUtils() {}

    /**
     * The Android release, for example "7.1.2".
     */
    @NonNull
    public static String getOsVersion() {
        // A null release becomes "null", never null.
        return String.valueOf(Build.VERSION.RELEASE);
    }

    /**
     * The device's ANDROID_ID; where there is none, an id made from the build's fingerprint, so
     * the value is never null and stays the same between calls.
     */
    @NonNull
    public static String getDeviceId() {
        // May be null or empty; both lead to the fallback below.
        final String androidId = Settings.Secure.getString(App.get().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // The parts are joined without separators.
        final String build = Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        // A name-based UUID. The same manufacturer, model and fingerprint always give the same id,
        // so devices of one build share it.
        return UUID.nameUUIDFromBytes(build.getBytes(Charset.forName("UTF-8"))).toString();
    }

    /**
     * Manufacturer and model.
     */
    @NonNull
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @NonNull
    public static String getDeviceModel() {
        // A null model becomes "null".
        return String.valueOf(Build.MODEL);
    }

    /**
     * Hides the soft keyboard shown for the window of the view.
     */
    public static void closeKeyboard(@NonNull View view) {
        final InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service, nothing happens.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
