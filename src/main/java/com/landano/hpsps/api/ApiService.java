/*
 * Declares the Retrofit interface for the backend: one streaming GET that downloads a file by
 * absolute URL, and four multipart POSTs to the same services/rest/ path that differ only in the
 * parts they carry. The string constants name those parts, and ApiClient reuses them as keys in
 * the sorted map it signs, so a part name and its signed key match. Every POST part is sent with
 * an 8-bit content transfer encoding. The method part, not the path, selects the backend
 * operation.
 */
package com.landano.hpsps.api;

import com.landano.hpsps.model.remote.ContactRequestResponse;
import com.landano.hpsps.model.remote.ContentVersionInfoResponse;
import com.landano.hpsps.model.remote.CountriesResponse;
import com.landano.hpsps.model.remote.TopicsResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Parameter order here sets the order of parts in the body but has no effect on api_sig, which
 * ApiClient computes from keys sorted alphabetically.
 */
public interface ApiService {
    /**
     * Part names double as signature keys; renaming one changes both the field the server receives
     * and the string hashed into api_sig.
     */
    String DEVICE_LANGUAGE = "device_language";
    String BUNDLE_ID = "bundle_id";
    String BUNDLE_VERSION = "bundle_version";
    String BUNDLE_VERSION_SHORT = "bundle_version_short";
    String SYSTEM_NAME = "system_name";
    String SYSTEM_VERSION = "system_version";
    String DEVICE_ID = "device_id";
    String DEVICE_NAME = "device_name";
    String DEVICE_MODEL = "device_model";
    String FIRST_NAME = "firstname";
    String LAST_NAME = "lastname";
    String EMAIL = "email";
    String COUNTRY_IDENTIFIER = "country_identifier";
    String TOPIC = "topic";
    String PHONE = "phone";
    String MESSAGE = "message";
    String SOLUTION_FINDER_RESULT = "solution_finder_result";
    String API_KEY = "api_key";
    String METHOD = "method";
    /**
     * The one part name never put into the signed map, since its value is the signature itself.
     */
    String API_SIG = "api_sig";
    String FORMAT = "format";
    String IS_ANDROID = "isandroid";

    String BIT_ENCODING = "8-bit";

    @GET
    @Streaming
    Call<ResponseBody> getContentPackage(@Url String zipFileUrl);

    /**
     * Relative path resolved against the base URL the Retrofit instance was built with; all four
     * POSTs share it.
     */
    @Multipart
    @POST("services/rest/")
    Call<ContentVersionInfoResponse> getContentVersionInfo(@Part(encoding = BIT_ENCODING, value = METHOD) RequestBody method,
                                       @Part(encoding = BIT_ENCODING, value = FORMAT) RequestBody format,
                                       @Part(encoding = BIT_ENCODING, value = BUNDLE_ID) RequestBody bundleId,
                                       @Part(encoding = BIT_ENCODING, value = BUNDLE_VERSION) RequestBody bundleVersion,
                                       @Part(encoding = BIT_ENCODING, value = API_SIG) RequestBody apiSign,
                                       @Part(encoding = BIT_ENCODING, value = API_KEY) RequestBody key,
                                       @Part(encoding = BIT_ENCODING, value = IS_ANDROID) RequestBody isAndroid);

    /**
     * Same parts as getTopics; only the method value that ApiClient sends tells the two apart.
     */
    @Multipart
    @POST("services/rest/")
    Call<CountriesResponse> getCountries(@Part(encoding = BIT_ENCODING, value = METHOD) RequestBody method,
                                                 @Part(encoding = BIT_ENCODING, value = FORMAT) RequestBody format,
                                                 @Part(encoding = BIT_ENCODING, value = DEVICE_LANGUAGE) RequestBody language,
                                                 @Part(encoding = BIT_ENCODING, value = API_SIG) RequestBody apiSign,
                                                 @Part(encoding = BIT_ENCODING, value = API_KEY) RequestBody key,
                                                 @Part(encoding = BIT_ENCODING, value = IS_ANDROID) RequestBody isAndroid);

    @Multipart
    @POST("services/rest/")
    Call<TopicsResponse> getTopics(@Part(encoding = BIT_ENCODING, value = METHOD) RequestBody method,
                                         @Part(encoding = BIT_ENCODING, value = FORMAT) RequestBody format,
                                         @Part(encoding = BIT_ENCODING, value = DEVICE_LANGUAGE) RequestBody language,
                                         @Part(encoding = BIT_ENCODING, value = API_SIG) RequestBody apiSign,
                                         @Part(encoding = BIT_ENCODING, value = API_KEY) RequestBody key,
                                         @Part(encoding = BIT_ENCODING, value = IS_ANDROID) RequestBody isAndroid);

    /**
     * A null argument for phone, message or solutionFinderResult makes Retrofit leave that part
     * out, which is how ApiClient drops unset optional fields.
     */
    @Multipart
    @POST("services/rest/")
    Call<ContactRequestResponse> addContactRequest(@Part(encoding = BIT_ENCODING, value = METHOD) RequestBody method,
                                          @Part(encoding = BIT_ENCODING, value = FORMAT) RequestBody format,
                                          @Part(encoding = BIT_ENCODING, value = DEVICE_LANGUAGE) RequestBody language,
                                          @Part(encoding = BIT_ENCODING, value = API_SIG) RequestBody apiSign,
                                          @Part(encoding = BIT_ENCODING, value = API_KEY) RequestBody key,
                                          @Part(encoding = BIT_ENCODING, value = IS_ANDROID) RequestBody isAndroid,
                                          @Part(encoding = BIT_ENCODING, value = BUNDLE_ID) RequestBody bundleId,
                                          @Part(encoding = BIT_ENCODING, value = BUNDLE_VERSION) RequestBody bundleVersion,
                                          @Part(encoding = BIT_ENCODING, value = BUNDLE_VERSION_SHORT) RequestBody bundleVersionShort,
                                          @Part(encoding = BIT_ENCODING, value = SYSTEM_NAME) RequestBody systemName,
                                          @Part(encoding = BIT_ENCODING, value = SYSTEM_VERSION) RequestBody systemVersion,
                                          @Part(encoding = BIT_ENCODING, value = DEVICE_ID) RequestBody deviceId,
                                          @Part(encoding = BIT_ENCODING, value = DEVICE_NAME) RequestBody deviceName,
                                          @Part(encoding = BIT_ENCODING, value = DEVICE_MODEL) RequestBody deviceModel,
                                          @Part(encoding = BIT_ENCODING, value = FIRST_NAME) RequestBody firstName,
                                          @Part(encoding = BIT_ENCODING, value = LAST_NAME) RequestBody lastName,
                                          @Part(encoding = BIT_ENCODING, value = EMAIL) RequestBody email,
                                          @Part(encoding = BIT_ENCODING, value = COUNTRY_IDENTIFIER) RequestBody countryIdentifier,
                                          @Part(encoding = BIT_ENCODING, value = TOPIC) RequestBody topic,
                                          @Part(encoding = BIT_ENCODING, value = PHONE) RequestBody phone,
                                          @Part(encoding = BIT_ENCODING, value = MESSAGE) RequestBody message,
                                          @Part(encoding = BIT_ENCODING, value = SOLUTION_FINDER_RESULT) RequestBody solutionFinderResult);
}
