package com.landano.hpsps.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit of ApiClient. Callbacks of enqueued calls run on the main thread, where
 * presenters may change their views.
 */
public class RetrofitGenerator {

    private RetrofitGenerator() {}

    public static Retrofit createRetrofit(@NonNull String baseUrl, @NonNull Gson gson) {
        // Retrofit's builder rejects a base URL that does not end in "/". The Gson given here
        // decides how every response is parsed.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new MainThreadExecutor())
                .build();
    }

    /**
     * Posts each callback to the main looper.
     */
    private static class MainThreadExecutor implements Executor {
        @Override
        public void execute(@NonNull Runnable command) {
            // Posting means the callback runs later on the main thread, in posting order, even
            // when called from the main thread itself.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
