/*
 * Reply carrying contact topics; the list starts empty, so a reply with no topics key still gives
 * a list.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;
import com.landano.hpsps.model.local.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicsResponse extends BaseResponse {
    @SerializedName("topics") public List<Topic> topicList = new ArrayList<>();
}
