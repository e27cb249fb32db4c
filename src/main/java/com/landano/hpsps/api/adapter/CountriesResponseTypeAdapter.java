/*
 * Maps a JSON element to a CountriesResponse through a plain Gson instance. A parse failure of any
 * kind yields a blank response with success set to false, which keeps the exception from reaching
 * the caller.
 */
package com.landano.hpsps.api.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.landano.hpsps.model.remote.CountriesResponse;

import java.lang.reflect.Type;

public class CountriesResponseTypeAdapter implements JsonDeserializer<CountriesResponse> {

    /**
     * Set up once in the static block and shared. It carries no custom adapters, so it does not
     * re-enter this class.
     */
    private static Gson GSON;

    static {
        GSON = new GsonBuilder().create();
    }

    @Override
    public CountriesResponse deserialize(final JsonElement json, final Type typeOfT,
                                         final JsonDeserializationContext context)
            throws JsonParseException {
        CountriesResponse result;

        try {
            result = GSON.fromJson(json, CountriesResponse.class);
        } catch (Exception e) {
            // Catches every exception type. Apart from success, the response keeps what its
            // no-argument constructor set.
            result = new CountriesResponse();
            result.success = false;
        }

        return result;
    }
}
