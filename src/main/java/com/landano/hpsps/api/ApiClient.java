/*
 * Builds and signs every request this app sends to its REST backend and returns Retrofit calls for
 * the caller to enqueue or execute. One lazily created instance owns a Gson, with custom adapters
 * for the four response types, and the ApiService proxy built from the configured base URL. Each
 * request method turns every field into a text/plain multipart part and copies the same name and
 * value into a sorted map. generateApiSig then hashes the API secret followed by those pairs in
 * key order, and the digest travels as one more part. Values left out of the map are left out of
 * the signature.
 */
package com.landano.hpsps.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.landano.hpsps.api.adapter.ContactResponseTypeAdapter;
import com.landano.hpsps.api.adapter.ContentResponseTypeAdapter;
import com.landano.hpsps.api.adapter.CountriesResponseTypeAdapter;
import com.landano.hpsps.api.adapter.TopicsResponseTypeAdapter;
import com.landano.hpsps.model.remote.ContactRequestResponse;
import com.landano.hpsps.model.remote.ContentVersionInfoResponse;
import com.landano.hpsps.model.remote.CountriesResponse;
import com.landano.hpsps.model.remote.SolutionFinderResult;
import com.landano.hpsps.model.remote.TopicsResponse;
import com.landano.hpsps.utils.DeviceUtils;
import com.landano.hpsps.utils.Utils;
import com.landano.hpsps.utils.config.ConfigManager;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class ApiClient {
    /**
     * Sent as the system_name part of a contact request, and signed like the other values.
     */
    private static final String ANDROID_OS = "ANDROID_OS";
    private static final String JSON = "json";
    private static final String TEXT_PLAIN = "text/plain";
    /**
     * Suffixes appended to ConfigManager's API prefix to form the method part, which selects the
     * backend operation on the shared endpoint.
     */
    private static final String CONTACT_ADD_REQUEST_METHOD = ".contact.addrequest";
    private static final String CONTACT_COUNTRIES_METHOD = ".contact.countries";
    private static final String CONTENT_VERSIONINFO_METHOD = ".content.versioninfo";
    private static final String CONTACT_TOPICS_METHOD = ".contact.topics";

    /**
     * Built once in the constructor against the base URL read at that moment, so a later change to
     * the configured base URL does not reach this instance.
     */
    private ApiService mApiService;
    /**
     * Also used to serialize the SolutionFinderResult in addContactRequest, so the same exclusion
     * rule applies to outgoing JSON.
     */
    private Gson mGson;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed client, not a partly initialized one.
     */
    private static volatile ApiClient sInstance;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each building a client.
     */
    public static ApiClient getInstance() {
        if (sInstance == null) {
            synchronized (ApiClient.class) {
                if (sInstance == null) sInstance = new ApiClient();
            }
        }

        return sInstance;
    }

    /**
     * Only getInstance calls this private constructor, so the Gson and the service proxy are built
     * once.
     */
    private ApiClient() {
        // Lenient mode lets the parser accept JSON that strict parsing would reject, such as
        // unquoted names or single-quoted strings.
        mGson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips any field whose declared type is DBFlow's ModelAdapter, so model
                        // objects holding one can be serialized and parsed without Gson walking
                        // into the adapter.
                        return f.getDeclaredClass().equals(ModelAdapter.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(ContentVersionInfoResponse.class, new ContentResponseTypeAdapter())
                .registerTypeAdapter(CountriesResponse.class, new CountriesResponseTypeAdapter())
                .registerTypeAdapter(TopicsResponse.class, new TopicsResponseTypeAdapter())
                .registerTypeAdapter(ContactRequestResponse.class, new ContactResponseTypeAdapter())
                .setLenient()
                .create();
        // mGson has to be fully built first because it is passed here together with the base URL
        // read from ConfigManager.
        mApiService = RetrofitGenerator.createRetrofit(ConfigManager.getInstance().getApiBaseUrl(), mGson).create(ApiService.class);
    }

    /**
     * The given URL is used as is in place of the base URL, and the body is streamed rather than
     * read into memory, so the caller reads the file from the ResponseBody and must close it.
     */
    public Call<ResponseBody> getContentPackage(@NonNull String zipFileUrl) {
        return mApiService.getContentPackage(zipFileUrl);
    }

    /**
     * Signs six values: method, format, bundle_id, bundle_version, api_key and isandroid;
     * bundle_version carries the numeric version code here.
     */
    public Call<ContentVersionInfoResponse> getContentVersionInfo() {
        ConfigManager configManager = ConfigManager.getInstance();

        // A TreeMap keeps keys in natural String order, which fixes the order generateApiSig reads
        // them in regardless of the order they are put.
        TreeMap<String, String> contentRequestParam = new TreeMap<>();

        // 1. method
        String methodValue = configManager.getApiPrefix() + CONTENT_VERSIONINFO_METHOD;
        RequestBody methodRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), methodValue);
        contentRequestParam.put(ApiService.METHOD, methodValue);

        // 2. format
        RequestBody formatRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), JSON);
        contentRequestParam.put(ApiService.FORMAT, JSON);

        // 3. bundle id
        String realBundleValue = configManager.getApplicationId();
        RequestBody bundleRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realBundleValue);
        contentRequestParam.put(ApiService.BUNDLE_ID, realBundleValue);

        // 4. bundle version
        String realBundleVersionValue = String.valueOf(configManager.getVersionCode());
        // Unlike addContactRequest, bundle_version here is the version code, not the version name.
        RequestBody bundleVersionRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realBundleVersionValue);
        contentRequestParam.put(ApiService.BUNDLE_VERSION, realBundleVersionValue);

        // 5. api key
        String keyValue = configManager.getApiKey();
        RequestBody apiKeyRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), keyValue);
        contentRequestParam.put(ApiService.API_KEY, keyValue);

        // 6. is android
        String androidValue = String.valueOf(1);
        RequestBody androidRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), androidValue);
        // The flag is the constant string "1" in every request this class builds.
        contentRequestParam.put(ApiService.IS_ANDROID, androidValue);

        // MD5 api sign
        String md5ApiSig = generateApiSig(contentRequestParam, configManager.getApiSecret());
        // Computed only after all values are in the map and never added to it, so api_sig does not
        // sign itself.
        RequestBody apiSigRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), md5ApiSig);
        return mApiService.getContentVersionInfo(methodRequestBody, formatRequestBody, bundleRequestBody, bundleVersionRequestBody,
                apiSigRequestBody, apiKeyRequestBody, androidRequestBody);
    }

    /**
     * Same signed pattern as getContentVersionInfo, with device_language in place of the bundle
     * fields; the caller's language string goes into the part and the signature unchanged.
     */
    public Call<CountriesResponse> getCountries(@NonNull String deviceLanguage) {
        ConfigManager configManager = ConfigManager.getInstance();
        TreeMap<String, String> contentCountriesRequestParam = new TreeMap<>();

        // 1. method
        String methodValue = configManager.getApiPrefix() + CONTACT_COUNTRIES_METHOD;
        RequestBody methodRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), methodValue);
        contentCountriesRequestParam.put(ApiService.METHOD, methodValue);

        // 2. format
        RequestBody formatRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), JSON);
        contentCountriesRequestParam.put(ApiService.FORMAT, JSON);

        // 3. device language
        RequestBody deviceLanguageRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceLanguage);
        contentCountriesRequestParam.put(ApiService.DEVICE_LANGUAGE, deviceLanguage);

        // 4. api key
        String keyValue = configManager.getApiKey();
        RequestBody apiKeyRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), keyValue);
        contentCountriesRequestParam.put(ApiService.API_KEY, keyValue);

        // 5. is android
        String isAndroid = String.valueOf(1);
        RequestBody isAndroidRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), isAndroid);
        contentCountriesRequestParam.put(ApiService.IS_ANDROID, isAndroid);

        // MD5 api sign
        String md5ApiSig = generateApiSig(contentCountriesRequestParam, configManager.getApiSecret());
        RequestBody apiSigRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), md5ApiSig);

        return mApiService.getCountries(methodRequestBody, formatRequestBody, deviceLanguageRequestBody,
                apiSigRequestBody, apiKeyRequestBody, isAndroidRequestBody);
    }

    /**
     * Identical to getCountries except for the method suffix and the response type.
     */
    public Call<TopicsResponse> getTopics(@NonNull String deviceLanguage) {
        ConfigManager configManager = ConfigManager.getInstance();
        TreeMap<String, String> contentTopicsRequestParam = new TreeMap<>();

        // 1. method
        String methodValue = configManager.getApiPrefix() + CONTACT_TOPICS_METHOD;
        RequestBody methodRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), methodValue);
        contentTopicsRequestParam.put(ApiService.METHOD, methodValue);

        // 2. format
        RequestBody formatRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), JSON);
        contentTopicsRequestParam.put(ApiService.FORMAT, JSON);

        // 3. device language
        RequestBody deviceLanguageRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceLanguage);
        contentTopicsRequestParam.put(ApiService.DEVICE_LANGUAGE, deviceLanguage);

        // 4. api key
        String keyValue = configManager.getApiKey();
        RequestBody apiKeyRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), keyValue);
        contentTopicsRequestParam.put(ApiService.API_KEY, keyValue);

        // 5. is android
        String isAndroid = String.valueOf(1);
        RequestBody isAndroidRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), isAndroid);
        contentTopicsRequestParam.put(ApiService.IS_ANDROID, isAndroid);

        // MD5 api sign
        String md5ApiSig = generateApiSig(contentTopicsRequestParam, configManager.getApiSecret());
        RequestBody apiSigRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), md5ApiSig);

        return mApiService.getTopics(methodRequestBody, formatRequestBody, deviceLanguageRequestBody,
                apiSigRequestBody, apiKeyRequestBody, isAndroidRequestBody);
    }

    /**
     * Builds up to 21 signed parts plus api_sig. Required values are always sent; phone and
     * message only when non-null and non-empty, the solution finder result only when non-null. An
     * omitted field is missing from both the request body and the signature, so the two stay
     * consistent.
     */
    public Call<ContactRequestResponse> addContactRequest(@NonNull String firstName, @NonNull String lastName, @NonNull String email, @NonNull String deviceLanguage,
                                                          @NonNull String countryIdentifier, @NonNull String topic, @Nullable String phone,
                                                          @Nullable String message, @Nullable SolutionFinderResult solutionFinderResult) {
        ConfigManager configManager = ConfigManager.getInstance();
        TreeMap<String, String> contentRequestParam = new TreeMap<>();

        // 1. method
        String methodValue = configManager.getApiPrefix() + CONTACT_ADD_REQUEST_METHOD;
        RequestBody methodRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), methodValue);
        contentRequestParam.put(ApiService.METHOD, methodValue);

        // 2. format
        RequestBody formatRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), JSON);
        contentRequestParam.put(ApiService.FORMAT, JSON);

        // 3. device language
        RequestBody deviceLanguageRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceLanguage);
        contentRequestParam.put(ApiService.DEVICE_LANGUAGE, deviceLanguage);

        // 4. api key
        String keyValue = configManager.getApiKey();
        RequestBody apiKeyRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), keyValue);
        contentRequestParam.put(ApiService.API_KEY, keyValue);

        // 5. is android
        String isAndroid = String.valueOf(1);
        RequestBody isAndroidRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), isAndroid);
        contentRequestParam.put(ApiService.IS_ANDROID, isAndroid);

        // 6. bundle id
        String realBundleValue = configManager.getApplicationId();
        RequestBody bundleRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realBundleValue);
        contentRequestParam.put(ApiService.BUNDLE_ID, realBundleValue);

        // 7. bundle version
        String realBundleVersionValue = configManager.getVersionName();
        // bundle_version holds the version name in this request, while the numeric version code
        // goes into bundle_version_short below.
        RequestBody bundleVersionRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realBundleVersionValue);
        contentRequestParam.put(ApiService.BUNDLE_VERSION, realBundleVersionValue);

        // 8. bundle version short
        String realBundleVersionShortValue = String.valueOf(configManager.getVersionCode());
        RequestBody bundleVersionShortRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realBundleVersionShortValue);
        contentRequestParam.put(ApiService.BUNDLE_VERSION_SHORT, realBundleVersionShortValue);

        // 9. system name
        RequestBody systemNameRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), ANDROID_OS);
        contentRequestParam.put(ApiService.SYSTEM_NAME, ANDROID_OS);

        // 10. system version
        String realSystemVersionValue = DeviceUtils.getOsVersion();
        RequestBody systemVersionRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), realSystemVersionValue);
        contentRequestParam.put(ApiService.SYSTEM_VERSION, realSystemVersionValue);

        // 11. device id
        String deviceId = DeviceUtils.getDeviceId();
        // Device values come from DeviceUtils at call time, so they are read afresh for each
        // request.
        RequestBody deviceIdRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceId);
        contentRequestParam.put(ApiService.DEVICE_ID, deviceId);

        // 12. device name
        String deviceName = DeviceUtils.getDeviceName();
        RequestBody deviceNameRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceName);
        contentRequestParam.put(ApiService.DEVICE_NAME, deviceName);

        // 13. device model
        String deviceModel = DeviceUtils.getDeviceModel();
        RequestBody deviceModelRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), deviceModel);
        contentRequestParam.put(ApiService.DEVICE_MODEL, deviceModel);

        // 14. first name
        RequestBody firstNameRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), firstName);
        contentRequestParam.put(ApiService.FIRST_NAME, firstName);

        // 15. last name
        RequestBody lastNameRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), lastName);
        contentRequestParam.put(ApiService.LAST_NAME, lastName);

        // 16. email
        RequestBody emailRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), email);
        contentRequestParam.put(ApiService.EMAIL, email);

        // 17. country identifier
        RequestBody countryIdentifierRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), countryIdentifier);
        contentRequestParam.put(ApiService.COUNTRY_IDENTIFIER, countryIdentifier);

        // 18. topic
        RequestBody topicRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), topic);
        contentRequestParam.put(ApiService.TOPIC, topic);

        // 19. phone
        RequestBody phoneRequestBody = null;
        // TextUtils.isEmpty is true for both null and "", so an empty phone leaves
        // phoneRequestBody null and keeps the phone key out of the map.
        if (!TextUtils.isEmpty(phone)) {
            phoneRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), phone);
            contentRequestParam.put(ApiService.PHONE, phone);
        }

        // 20. message
        RequestBody messageRequestBody = null;
        if (!TextUtils.isEmpty(message)) {
            messageRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), message);
            contentRequestParam.put(ApiService.MESSAGE, message);
        }

        // 21. solution finder result
        RequestBody solutionFinderResultRequestBody = null;
        if (solutionFinderResult != null) {
            // Serialized with mGson, so ModelAdapter-typed fields are dropped; the resulting JSON
            // string is both the part value and the signed value.
            String solutionResult = mGson.toJson(solutionFinderResult, SolutionFinderResult.class);
            solutionFinderResultRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), solutionResult);
            contentRequestParam.put(ApiService.SOLUTION_FINDER_RESULT, solutionResult);
        }

        // MD5 api sign
        String md5ApiSig = generateApiSig(contentRequestParam, configManager.getApiSecret());
        RequestBody apiSigRequestBody = RequestBody.create(MediaType.parse(TEXT_PLAIN), md5ApiSig);

        // Retrofit skips a @Part argument that is null, so unset optional parts are simply absent
        // from the multipart body.
        return mApiService.addContactRequest(methodRequestBody, formatRequestBody, deviceLanguageRequestBody,
                apiSigRequestBody, apiKeyRequestBody, isAndroidRequestBody, bundleRequestBody, bundleVersionRequestBody,
                bundleVersionShortRequestBody, systemNameRequestBody, systemVersionRequestBody, deviceIdRequestBody,
                deviceNameRequestBody, deviceModelRequestBody, firstNameRequestBody, lastNameRequestBody,
                emailRequestBody, countryIdentifierRequestBody, topicRequestBody, phoneRequestBody,
                messageRequestBody, solutionFinderResultRequestBody);
    }

    /**
     * Concatenates the secret, then each key directly followed by its value with no separators,
     * and returns Utils.md5 of the result. For getCountries the hashed string is secret +
     * "api_key" + key + "device_language" + language + "format" + "json" + "isandroid" + "1" +
     * "method" + methodValue, because the map yields its keys in that alphabetical order.
     */
    private String generateApiSig(@NonNull TreeMap<String, String> requestParam, @NonNull String apiSecret) {
        StringBuilder builder = new StringBuilder();
        builder.append(apiSecret);
        // Iterating the TreeMap's keySet gives ascending key order; for example bundle_version
        // comes before bundle_version_short because a prefix sorts first.
        for (String key : requestParam.keySet()) {
            builder.append(key);
            builder.append(requestParam.get(key));
        }

        return Utils.md5(builder.toString());
    }
}
