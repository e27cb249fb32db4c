package com.landano.hpsps.utils.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.landano.hpsps.App;
import com.landano.hpsps.R;

/**
 * The REST server settings of res/values/config.xml, and the app's id and versions from its
 * manifest through the package manager; read once, when the single instance is made.
 */
public class ConfigManager {

    /**
     * Volatile so that a thread passing the unlocked check sees a fully built instance.
     */
    private static volatile ConfigManager sInstance;

    private String apiBaseUrl;
    private String apiPrefix;
    private String apiKey;
    private String apiSecret;
    private String applicationId;
    private int versionCode;
    private String versionName;

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                // Checked again under the lock, because another thread may have made the instance
                // while this one waited.
                if (sInstance == null) sInstance = new ConfigManager(App.get());
            }
        }

        return sInstance;
    }

    /**
     * Every value is read here once. Later changes to the resources or the package are not seen by
     * this instance.
     */
    private ConfigManager(Context context) {
        apiBaseUrl = context.getString(R.string.api_base_url);
        apiPrefix = context.getString(R.string.api_prefix);
        apiKey = context.getString(R.string.api_key);
        apiSecret = context.getString(R.string.api_secret);
        try {
            // Flags 0: only the name and the version fields are needed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            applicationId = packageInfo.packageName;
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * For example "http://localhost:8089/"; Retrofit needs the trailing slash.
     */
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
