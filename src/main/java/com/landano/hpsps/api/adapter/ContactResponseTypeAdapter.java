/*
 * Parses a JSON element into a ContactRequestResponse with a separate, plain Gson instance. Any
 * failure during parsing becomes a new response whose success flag is false, so callers get an
 * object rather than an exception.
 */
package com.landano.hpsps.api.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.landano.hpsps.model.remote.ContactRequestResponse;

import java.lang.reflect.Type;

public class ContactResponseTypeAdapter implements JsonDeserializer<ContactRequestResponse> {

    /**
     * Built once when the class loads and shared by every call. It has no custom adapters, so
     * parsing never routes back into this deserializer.
     */
    private static Gson GSON;

    static {
        GSON = new GsonBuilder().create();
    }

    @Override
    public ContactRequestResponse deserialize(final JsonElement json, final Type typeOfT,
                                              final JsonDeserializationContext context)
            throws JsonParseException {
        ContactRequestResponse result;

        try {
            result = GSON.fromJson(json, ContactRequestResponse.class);
        } catch (Exception e) {
            // Every exception type lands here, not only JsonParseException. Fields other than
            // success keep the defaults set by the no-argument constructor.
            result = new ContactRequestResponse();
            result.success = false;
        }

        return result;
    }
}
