/*
 * Common JSON reply fields, a success flag and status text, mapped by Gson.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("success") public boolean success;
    @SerializedName("stat") public String status;
}
