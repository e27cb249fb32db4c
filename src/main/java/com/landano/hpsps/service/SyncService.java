/*
 * Runs one content sync on a worker thread. It posts progress events and, when the device is
 * online, asks the server for the latest package version. It compares that version with the
 * installed and bundled package versions to decide whether to download, install from assets or
 * keep the current content. If an in-progress event is found at the start, the request returns at
 * once; the marker is cleared at the end and in onDestroy. Network and disk failures fall back to
 * the bundled package where the code allows. The outcome is posted as a SyncCompletedEvent after
 * the database is initialised.
 */
package com.landano.hpsps.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.hpsps.App;
import com.landano.hpsps.api.ApiClient;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.events.SyncCompletedEvent;
import com.landano.hpsps.events.SyncInProgressEvent;
import com.landano.hpsps.model.local.ContentPackageVersionInfo;
import com.landano.hpsps.model.remote.ContentVersionInfoResponse;
import com.landano.hpsps.utils.Utils;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * IntentService handles intents one at a time on its own worker thread, which is why the blocking
 * network and disk calls below are allowed.
 */
public class SyncService extends IntentService {

    public SyncService() {
        super("Sync Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A sync already marked as running ends this request without posting any result.
        if (SyncInProgressEvent.find() != null) {
            return;
        }

        SyncInProgressEvent.CHECK.post();

        //Remove previous sync completed result, if it was
        SyncCompletedEvent.remove();

        App app = App.get();

        ContentVersionInfoResponse info = null;

        // When offline, info stays null and the decision below uses only the local versions.
        if (Utils.isInternetEnabled(app)) {
            Call<ContentVersionInfoResponse> infoCall = ApiClient.getInstance().getContentVersionInfo();
            try {
                Response<ContentVersionInfoResponse> infoResponse = infoCall.execute();
                info = infoResponse.body();
            } catch (IOException e) {
                Timber.d("Can not load latest package version info");
            }
        }

        ContentPackageVersionInfo currentInfo = ContentPackageUtils.getCurrentPackageVersionInfo(app);
        ContentPackageVersionInfo preInstalledInfo = ContentPackageUtils.getPreInstalledPackageVersionInfo(app);

        long diskAvailableSize = ContentPackageUtils.getAvailableDiskMemorySize(app);

        SyncCompletedEvent result;
        // There are four cases. With nothing installed and server info, createContentPackage runs;
        // with nothing installed and no info, the package comes from assets. With an installed
        // package and info, updateContentPackage runs. With an installed package but no info,
        // assets are used only if the bundled version is newer (installed 3, bundled 5 installs
        // from assets); otherwise the run succeeds without changes.
        if (currentInfo == null) {
            if (info != null) {
                result = createContentPackage(app, diskAvailableSize, info, preInstalledInfo);
            } else {
                result = loadFromAssets(app, diskAvailableSize, preInstalledInfo, null);
            }
        } else {
            if (info != null) {
                result = updateContentPackage(app, diskAvailableSize, preInstalledInfo, info, currentInfo);
            } else {
                if (currentInfo.version < preInstalledInfo.version) {
                    result = loadFromAssets(app, diskAvailableSize, preInstalledInfo, currentInfo);
                } else {
                    result = new SyncCompletedEvent(true, null);
                }
            }
        }


        //Init folders and DB in SyncService thread
        DatabaseUtils.init(app);

        // Cleared before the result is posted, so the run is no longer marked as running when
        // listeners react.
        SyncInProgressEvent.remove();
        result.post();
    }

    /**
     * Used when nothing is installed yet. It downloads only if the server version is above the
     * bundled one and there is enough space. Every other path, including download and install
     * failures, installs from assets.
     */
    private SyncCompletedEvent createContentPackage(@NonNull Context context,
                                                    long diskAvailableSize,
                                                    @NonNull ContentVersionInfoResponse info,
                                                    @NonNull ContentPackageVersionInfo preInstalledInfo) {
        if (info.version <= preInstalledInfo.version) {
            return loadFromAssets(context, diskAvailableSize, preInstalledInfo, null);
        }

        // There must be room for both the zip and its installed size. For example, 500 available
        // minus fileSize 100 minus requiredDiskSpace 300 leaves 100 > 0, so the download goes
        // ahead; with 400 available the result is exactly 0, so it falls back to assets.
        boolean hasEnoughSpace = diskAvailableSize - info.fileSize - info.requiredDiskSpace > 0;
        if (hasEnoughSpace) {
            File zip = loadContentPackage(context, info);
            if (zip != null) {
                try {
                    installPackageFromNetwork(context, zip);
                    return new SyncCompletedEvent(true, null);
                } catch (IOException e) {
                    Timber.d("Can not save package from network");
                    return loadFromAssets(context, diskAvailableSize, preInstalledInfo, null);
                }
            } else {
                return loadFromAssets(context, diskAvailableSize, preInstalledInfo, null);
            }
        } else {
            return loadFromAssets(context, diskAvailableSize, preInstalledInfo, null);
        }
    }

    /**
     * Downloads only when the server version is above both the installed and the bundled versions.
     * If the download, the install or the space check fails, it keeps the existing content and
     * reports an error while a content package is available; otherwise it falls back to assets.
     * When the server offers nothing newer, the bundled package still replaces an older installed
     * one.
     */
    private SyncCompletedEvent updateContentPackage(@NonNull Context context,
                                                    long diskAvailableSize,
                                                    @NonNull ContentPackageVersionInfo preInstalledInfo,
                                                    @NonNull ContentVersionInfoResponse info,
                                                    @NonNull ContentPackageVersionInfo currentInfo) {


        if (info.version > currentInfo.version && info.version > preInstalledInfo.version) {
            // The installed package's requiredDiskSpace is added back because that package is
            // being replaced. For example, 200 available minus 100 minus 300 plus 250 gives 50 >
            // 0.
            boolean hasEnoughSpace = diskAvailableSize - info.fileSize - info.requiredDiskSpace + currentInfo.requiredDiskSpace > 0;
            if (hasEnoughSpace) {
                File zip = loadContentPackage(context, info);
                if (zip != null) {
                    try {
                        installPackageFromNetwork(context, zip);
                        return new SyncCompletedEvent(true, null);
                    } catch (IOException e) {
                        Timber.d("Can not save package from network");
                        if (ContentPackageUtils.isContentPackageAvailable(context)) {
                            return new SyncCompletedEvent(false, SyncCompletedEvent.FailedResult.CAN_NOT_LOAD_DATA);
                        } else {
                            return loadFromAssets(context, diskAvailableSize, preInstalledInfo, currentInfo);
                        }
                    }
                } else {
                    if (ContentPackageUtils.isContentPackageAvailable(context)) {
                        return new SyncCompletedEvent(false, SyncCompletedEvent.FailedResult.CAN_NOT_LOAD_DATA);
                    } else {
                        return loadFromAssets(context, diskAvailableSize, preInstalledInfo, currentInfo);
                    }
                }
            } else {
                if (ContentPackageUtils.isContentPackageAvailable(context)) {
                    return new SyncCompletedEvent(false, SyncCompletedEvent.FailedResult.FREE_SPACE_REQUIRED);
                } else {
                    return loadFromAssets(context, diskAvailableSize, preInstalledInfo, currentInfo);
                }
            }
        } else {
            if (preInstalledInfo.version > currentInfo.version) {
                return loadFromAssets(context, diskAvailableSize, preInstalledInfo, currentInfo);
            }

        }

        // Reached when the server offers nothing newer and the installed version is not below the
        // bundled one, so the content stays as it is.
        return new SyncCompletedEvent(true, null);
    }

    private void installPackageFromNetwork(@NonNull Context context, File zip) throws IOException {
        // Switches the progress message to installing before the package is unpacked.
        SyncInProgressEvent.INSTALL.post();
        ContentPackageUtils.installPackageFromNetwork(context, zip);
    }

    /**
     * Installs the bundled package only when nothing is installed or the installed version is
     * older. Otherwise it reports success without touching the content.
     */
    private SyncCompletedEvent loadFromAssets(@NonNull Context context,
                                              long diskAvailableSize,
                                              @NonNull ContentPackageVersionInfo preInstalledInfo,
                                              @Nullable ContentPackageVersionInfo currentInfo) {
        SyncInProgressEvent.INSTALL.post();
        ContentPackageUtils.clearTempFolder(context);
        long assetsPackageRequiredDiskSpace = preInstalledInfo.requiredDiskSpace;
        // With no installed package nothing is freed, so the full bundled size is required.
        long currentPackageRequiredDiskSpace = currentInfo != null ? currentInfo.requiredDiskSpace : 0;


        if (currentInfo == null || currentInfo.version < preInstalledInfo.version) {

            // The space needed is the bundled size minus what the replaced package frees. For
            // example, 300 minus 250 is 50, so 60 available is enough; the check is strict, so
            // exactly 50 fails.
            long requiredSpace = assetsPackageRequiredDiskSpace - currentPackageRequiredDiskSpace;
            try {
                if (diskAvailableSize > requiredSpace) {
                    ContentPackageUtils.installPackageFromAssets(context);
                    return new SyncCompletedEvent(true, null);
                } else {
                    return new SyncCompletedEvent(false, SyncCompletedEvent.FailedResult.FREE_SPACE_REQUIRED);
                }

            } catch (IOException e) {
                Timber.d("Can not save package from assets");
                return new SyncCompletedEvent(false, SyncCompletedEvent.FailedResult.CAN_NOT_LOAD_DATA);
            }

        }

        return new SyncCompletedEvent(true, null);
    }

    /**
     * Downloads the package synchronously into a temp file and returns it only if its MD5 and
     * length both match the server info. A null body, an I/O error or a mismatch returns null.
     */
    private File loadContentPackage(@NonNull Context context, @NonNull ContentVersionInfoResponse info) {
        SyncInProgressEvent.DOWNLOAD.post();
        Call<ResponseBody> packageCall = ApiClient.getInstance().getContentPackage(info.downloadUrl);
        try {
            long now = System.currentTimeMillis();
            Response<ResponseBody> packageResponse = packageCall.execute();

            ResponseBody packageBody = packageResponse.body();
            if (packageBody != null) {
                File tempZip = ContentPackageUtils.saveContentPackageZip(context, packageBody.byteStream());
                // The timings are only logged; the second log line subtracts the download time to
                // show how long validation took.
                long downloadTime = System.currentTimeMillis() - now;
                Timber.d("Download time = %s, zip size =%s", downloadTime, info.fileSize);

                if (tempZip != null) {
                    String md5 = Utils.md5ByFile(tempZip.getAbsolutePath());
                    boolean isFileMd5Correct = TextUtils.equals(info.fileMd5, md5);
                    boolean isFileSizeCorrect = tempZip.length() == info.fileSize;
                    // Both checks must pass, so a truncated or altered download is rejected.
                    if (!(isFileMd5Correct && isFileSizeCorrect)) {
                        return null;
                    }
                }
                Timber.d("Validate time = %s, zip size =%s", (System.currentTimeMillis() - now - downloadTime), info.fileSize);
                return tempZip;
            }
        } catch (IOException e) {
            Timber.d("Can not load latest package version");
            return null;
        }

        return null;
    }

    /**
     * Clears the running marker when the service is destroyed, so a later sync request is not
     * turned away by the check at the start of onHandleIntent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SyncInProgressEvent.remove();
    }
}
