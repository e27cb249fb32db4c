/*
 * Turns JSON into a ContentVersionInfoResponse by delegating to a plain Gson instance. If any
 * exception is raised, it falls back to an empty response marked unsuccessful, so callers never
 * receive a thrown error.
 */
package com.landano.hpsps.api.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.landano.hpsps.model.remote.ContentVersionInfoResponse;

import java.lang.reflect.Type;

public class ContentResponseTypeAdapter implements JsonDeserializer<ContentVersionInfoResponse> {

    /**
     * Created once per class load and reused across calls. Having no registered adapters, it does
     * not call back into this deserializer.
     */
    private static Gson GSON;

    static {
        GSON = new GsonBuilder().create();
    }

    @Override
    public ContentVersionInfoResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        ContentVersionInfoResponse result;

        try {
            result = GSON.fromJson(json, ContentVersionInfoResponse.class);
        } catch (Exception e) {
            // This is reached for any exception. Only success is set here; the other fields stay
            // at their constructor defaults.
            result = new ContentVersionInfoResponse();
            result.success = false;
        }

        return result;
    }
}
