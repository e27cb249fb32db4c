/*
 * Holds a Gson-deserialized text and value pair and exposes it through the view Topic interface,
 * returning the integer value as a decimal string.
 */
package com.landano.hpsps.model.local;

import com.google.gson.annotations.SerializedName;

public class Topic implements com.landano.hpsps.model.view.Topic {
    @SerializedName("text")
    public String text;
    @SerializedName("value")
    public int value;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return String.valueOf(value);
    }
}
