package com.landano.hpsps.model.local;

import com.google.gson.annotations.SerializedName;

/** Holds current version of content-packages, and how much space is needed. */
public class ContentPackageVersionInfo {

    /** Current version of the content-package. */
    @SerializedName("version")
    public int version;

    /** Total space which is needed for a content-package. */
    @SerializedName("required_diskspace")
    public int requiredDiskSpace;

}
