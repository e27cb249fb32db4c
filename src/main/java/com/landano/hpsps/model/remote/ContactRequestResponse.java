/*
 * Reply to a contact request: the shared fields plus a numeric error code from the errno key.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;

public class ContactRequestResponse extends BaseResponse {
    @SerializedName("errno") public int errorCode;
}
