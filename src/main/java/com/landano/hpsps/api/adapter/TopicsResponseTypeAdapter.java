/*
 * Reads a TopicsResponse from JSON using a separate plain Gson instance. When parsing throws, a
 * new response flagged unsuccessful is returned in its place, so the caller always gets an object.
 */
package com.landano.hpsps.api.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.landano.hpsps.model.remote.TopicsResponse;

import java.lang.reflect.Type;

public class TopicsResponseTypeAdapter implements JsonDeserializer<TopicsResponse> {

    /**
     * Created once and shared by all calls. Without custom adapters, it will not recurse into this
     * deserializer.
     */
    private static Gson GSON;

    static {
        GSON = new GsonBuilder().create();
    }

    @Override
    public TopicsResponse deserialize(final JsonElement json, final Type typeOfT,
                                      final JsonDeserializationContext context)
            throws JsonParseException {
        TopicsResponse result;

        try {
            result = GSON.fromJson(json, TopicsResponse.class);
        } catch (Exception e) {
            // Handles any exception. Only success is assigned; the rest stays at its constructor
            // defaults.
            result = new TopicsResponse();
            result.success = false;
        }

        return result;
    }
}
