/*
 * Reply carrying countries; the list starts empty, so a reply with no countries key still yields a
 * list.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;
import com.landano.hpsps.model.local.Country;

import java.util.ArrayList;
import java.util.List;

public class CountriesResponse extends BaseResponse {
    @SerializedName("countries") public List<Country> countryList = new ArrayList<>();
}
