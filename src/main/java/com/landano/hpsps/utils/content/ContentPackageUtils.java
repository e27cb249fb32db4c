package com.landano.hpsps.utils.content;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.database.SpsDatabase;
import com.landano.hpsps.model.local.ContentPackageVersionInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The content package on disk. A package is a zip holding version.json (a
 * ContentPackageVersionInfo), the database file hpisps.db, images/&lt;name&gt; and
 * pdfs/&lt;name&gt;. Installed, its images and PDFs live in files/content_package/, its database
 * where DatabaseUtils.init opens it, and its version.json, written last, records the installed
 * version. The package bundled in the assets is content_package.zip, described by
 * content_package_version.json.
 */
public class ContentPackageUtils {

    private static final String CONTENT_FOLDER = "content_package";
    private static final String TEMP_FOLDER = "temp";
    private static final String IMAGES_FOLDER = "images";
    private static final String PDFS_FOLDER = "pdfs";
    private static final String VERSION_FILE = "version.json";
    private static final String DOWNLOADED_ZIP = "content_package.zip";
    private static final String ASSETS_PACKAGE = "content_package.zip";
    private static final String ASSETS_PACKAGE_VERSION = "content_package_version.json";
    private static final String UTF_8 = "UTF-8";

    private ContentPackageUtils() {}

    /**
     * The version of the installed package, or null when none is installed.
     */
    @Nullable
    public static ContentPackageVersionInfo getCurrentPackageVersionInfo(@NonNull Context context) {
        File versionFile = new File(getContentFolder(context), VERSION_FILE);
        // No version file means no installed package. A half-finished install never has this file,
        // because it is written last.
        if (!versionFile.isFile()) {
            return null;
        }
        try {
            // readVersionInfo closes the stream. An empty file parses to null, which also counts
            // as not installed.
            return readVersionInfo(new FileInputStream(versionFile));
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    /**
     * The version of the package bundled in the assets, or null if the app lacks it.
     */
    @Nullable
    public static ContentPackageVersionInfo getPreInstalledPackageVersionInfo(@NonNull Context context) {
        try {
            return readVersionInfo(context.getAssets().open(ASSETS_PACKAGE_VERSION));
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    /**
     * Bytes free for the app's files. File.getUsableSpace is used rather than StatFs: it gives the
     * same number on a device and also works on a JVM host.
     */
    public static long getAvailableDiskMemorySize(@NonNull Context context) {
        return context.getFilesDir().getUsableSpace();
    }

    /**
     * True when a package is installed: its version is recorded and its database file is there.
     */
    public static boolean isContentPackageAvailable(@NonNull Context context) {
        // Both checks are needed: the version is recorded last and the database file is moved in
        // before it.
        return getCurrentPackageVersionInfo(context) != null && getDatabaseFile(context).isFile();
    }

    /**
     * Deletes downloaded files that were left behind.
     */
    public static void clearTempFolder(@NonNull Context context) {
        deleteContent(getTempFolder(context));
    }

    /**
     * Writes the downloaded zip into the temp folder and closes the stream.
     */
    @NonNull
    public static File saveContentPackageZip(@NonNull Context context, @NonNull InputStream in) throws IOException {
        File tempFolder = getTempFolder(context);
        tempFolder.mkdirs();
        File zip = new File(tempFolder, DOWNLOADED_ZIP);
        // The caller's stream is closed even when the file cannot be opened or written.
        try {
            OutputStream out = new FileOutputStream(zip);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return zip;
    }

    /**
     * Installs a downloaded zip in place of the installed package, then deletes the download.
     */
    public static void installPackageFromNetwork(@NonNull Context context, @NonNull File zip) throws IOException {
        try {
            // The temp folder is cleared whether the install succeeds or throws, so a bad zip does
            // not stay on disk.
            installPackage(context, new FileInputStream(zip));
        } finally {
            clearTempFolder(context);
        }
    }

    /**
     * Installs the package bundled in the assets in place of the installed one.
     */
    public static void installPackageFromAssets(@NonNull Context context) throws IOException {
        installPackage(context, context.getAssets().open(ASSETS_PACKAGE));
    }

    /**
     * Absolute path of a datasheet of the installed package, by its name in the database.
     */
    @NonNull
    public static String getPdfsFileContentPath(@NonNull Context context, @NonNull String name) {
        return new File(new File(getContentFolder(context), PDFS_FOLDER), name).getAbsolutePath();
    }

    /**
     * Absolute path of an image of the installed package, by its name in the database.
     */
    @NonNull
    public static String getImagesFileContentPath(@NonNull Context context, @NonNull String name) {
        return new File(new File(getContentFolder(context), IMAGES_FOLDER), name).getAbsolutePath();
    }

    /**
     * Closes the database, removes the installed package, unpacks the zip, moves its database
     * file to where DatabaseUtils.init opens it and records its version last, so a package that
     * fails half way is not taken for installed.
     */
    private static void installPackage(@NonNull Context context, @NonNull InputStream zipStream) throws IOException {
        // The database is closed before its file is deleted below.
        DatabaseUtils.dispose();

        File contentFolder = getContentFolder(context);
        File databaseFile = getDatabaseFile(context);
        // This also deletes the old version.json. From here until the last step,
        // isContentPackageAvailable is false.
        deleteContent(contentFolder);
        contentFolder.mkdirs();
        // Also deletes the journal files the old database may have left.
        SQLiteDatabase.deleteDatabase(databaseFile);

        String versionJson = null;
        File unpackedDatabase = null;
        ZipInputStream zip = new ZipInputStream(zipStream);
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Directory entries are skipped, because each file's parent folders are created
                // from its own path.
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName();
                // version.json is kept in memory and written only after the database is in place.
                if (VERSION_FILE.equals(name)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(zip, bytes);
                    versionJson = bytes.toString(UTF_8);
                } else {
                    // Entry names become paths under the content folder, so "images/ink.png" lands
                    // in content_package/images/ink.png.
                    File file = new File(contentFolder, name);
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        copy(zip, out);
                    } finally {
                        out.close();
                    }
                    // The database is recognised only when it sits at the zip's root under exactly
                    // this name. Anywhere else it stays a plain unpacked file.
                    if (SpsDatabase.getDatabaseName().equals(name)) {
                        unpackedDatabase = file;
                    }
                }
            }
        } finally {
            zip.close();
        }

        // On this throw the content folder is left without version.json, so the package counts as
        // not installed.
        if (versionJson == null || unpackedDatabase == null) {
            throw new IOException("Not a content package: " + VERSION_FILE + " or the database is missing");
        }

        databaseFile.getParentFile().mkdirs();
        // renameTo reports failure by returning false, not by throwing, so the result is checked.
        if (!unpackedDatabase.renameTo(databaseFile)) {
            throw new IOException("Can not move the database to " + databaseFile);
        }

        // Written last: its presence is what marks the install as complete.
        OutputStream out = new FileOutputStream(new File(contentFolder, VERSION_FILE));
        try {
            out.write(versionJson.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }

    private static ContentPackageVersionInfo readVersionInfo(@NonNull InputStream in) throws IOException {
        Reader reader = new InputStreamReader(in, UTF_8);
        try {
            return new Gson().fromJson(reader, ContentPackageVersionInfo.class);
        } finally {
            reader.close();
        }
    }

    private static File getContentFolder(@NonNull Context context) {
        return new File(context.getFilesDir(), CONTENT_FOLDER);
    }

    private static File getTempFolder(@NonNull Context context) {
        return new File(context.getFilesDir(), TEMP_FOLDER);
    }

    private static File getDatabaseFile(@NonNull Context context) {
        return context.getDatabasePath(SpsDatabase.getDatabaseName());
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    private static void deleteContent(@NonNull File folder) {
        // listFiles gives null when the folder is missing or is not a directory, and then there is
        // nothing to delete.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, because File.delete fails on a directory that is not empty.
            // Failed deletes are ignored.
            if (file.isDirectory()) {
                deleteContent(file);
            }
            file.delete();
        }
    }

    private static void copy(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
