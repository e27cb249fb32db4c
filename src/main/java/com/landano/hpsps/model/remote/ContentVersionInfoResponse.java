/*
 * Gson-mapped description of a downloadable content package: version, download URL, file name and
 * size, needed disk space and MD5 checksum, plus the shared reply fields.
 */
package com.landano.hpsps.model.remote;

import com.google.gson.annotations.SerializedName;

public class ContentVersionInfoResponse extends BaseResponse {
    @SerializedName("filemd5") public String fileMd5;
    @SerializedName("version") public int version;
    @SerializedName("requireddiskspace") public int requiredDiskSpace;
    @SerializedName("filesize") public int fileSize;
    @SerializedName("downloadurl") public String downloadUrl;
    @SerializedName("filename") public String fileName;
}
