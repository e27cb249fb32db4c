package com.landano.hpsps;

import android.app.Application;

import com.landano.hpsps.utils.imageprocessing.SPSRequestHandler;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

/**
 * The application: reachable through App.get(); sets up logging, and Picasso with the handler that
 * loads the content package's images.
 */
public class App extends Application {

    private static App sInstance;

    public static App get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so get() returns null only until the application
        // has been created.
        sInstance = this;

        Timber.plant(new Timber.DebugTree());

        // Picasso accepts one singleton, set before the first Picasso.with, so every screen loads
        // through this handler.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .addRequestHandler(new SPSRequestHandler(this))
                .build());
    }
}
