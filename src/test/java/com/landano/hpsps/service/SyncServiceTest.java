/*
 * Runs SyncService's intent handler synchronously against a MockWebServer, reads the outcome from
 * SyncCompletedEvent.find, then checks the installed package version and the ink count through
 * InkQueryHandler. offerServerPackage queues the two responses of a full sync, the version info
 * and then the package bytes read from stubs/server, so the MD5 a test passes decides whether the
 * download is accepted. The server counts requests across a whole test, so each request count
 * includes the syncs before it.
 */
package com.landano.hpsps.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.landano.hpsps.App;
import com.landano.hpsps.TestApp;
import com.landano.hpsps.database.handler.InkQueryHandler;
import com.landano.hpsps.events.SyncCompletedEvent;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import okio.ByteString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SyncService against a MockWebServer standing for the REST server, which offers the server's
 * package (version 2, seven inks); the bundled package is version 1 with six inks.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    private final MockWebServer server = new MockWebServer();
    private App app;
    /**
     * Bytes of the server's package, read from a path relative to the directory the tests run in.
     */
    private byte[] serverPackage;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        serverPackage = Files.readAllBytes(Paths.get("stubs/server/content_package.zip"));
        server.start();
        TestApp.pointApiAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The size passed in is the real byte count, so in these tests only the MD5 decides whether a
     * download is accepted; the download URL points back at this server.
     */
    private MockResponse versionInfo(int version, String md5, int size) {
        return new MockResponse().setBody("{\"success\":true,\"stat\":\"ok\",\"version\":" + version
                + ",\"filemd5\":\"" + md5 + "\",\"filesize\":" + size + ",\"requireddiskspace\":200000"
                + ",\"downloadurl\":\"" + server.url("/content_package.zip") + "\",\"filename\":\"content_package.zip\"}");
    }

    private void offerServerPackage(String md5) {
        server.enqueue(versionInfo(2, md5, serverPackage.length));
        server.enqueue(new MockResponse().setBody(new Buffer().write(serverPackage)));
    }

    private SyncCompletedEvent sync() {
        // handleIntent runs the sync on this thread, so its completion event exists when the call
        // returns.
        Robolectric.buildIntentService(SyncService.class, new Intent(app, SyncService.class)).handleIntent();
        return SyncCompletedEvent.find();
    }

    private void assertInstalled(int version, int inks) {
        assertEquals(version, ContentPackageUtils.getCurrentPackageVersionInfo(app).version);
        // The ink count comes from the database of whichever package is installed.
        assertEquals(inks, InkQueryHandler.getAllInks("en").size());
    }

    @Test
    public void newerPackageIsDownloadedCheckedInstalledAndKeptWhileNothingIsNewer() throws Exception {
        // The real MD5 of the served bytes, so the download passes its check.
        offerServerPackage(ByteString.of(serverPackage).md5().hex());

        assertTrue(sync().isSuccess);
        assertInstalled(2, 7);
        assertTrue(new File(ContentPackageUtils.getImagesFileContentPath(app, "ink_latex_orange_2x.png")).isFile());
        assertTrue(new File(ContentPackageUtils.getPdfsFileContentPath(app, "ink_latex_orange_datasheet.pdf")).isFile());
        // The first request is the version check, the second the download.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("hpsps.content.versioninfo"));
        assertEquals("/content_package.zip", server.takeRequest().getPath());

        // The server still offers version 2: nothing is downloaded and version 2 stays.
        server.enqueue(versionInfo(2, ByteString.of(serverPackage).md5().hex(), serverPackage.length));
        assertTrue(sync().isSuccess);
        // 3 is the two requests of the first sync plus one version check: nothing newer was
        // offered, so nothing was downloaded.
        assertEquals(3, server.getRequestCount());
        assertInstalled(2, 7);
    }

    @Test
    public void packageWithWrongMd5IsNeverInstalled() {
        // Nothing installed yet: the bundled package is installed instead.
        offerServerPackage("00000000000000000000000000000000");
        // Even with nothing installed and the download rejected, the sync reports success.
        assertTrue(sync().isSuccess);
        assertInstalled(1, 6);

        // A package is installed: the sync fails with its reason and the package stays.
        offerServerPackage("00000000000000000000000000000000");
        SyncCompletedEvent result = sync();
        assertFalse(result.isSuccess);
        assertEquals(SyncCompletedEvent.FailedResult.CAN_NOT_LOAD_DATA, result.failedResult);
        // 4 requests: each sync fetched the version info and the package, so the package is
        // rejected only after it has been downloaded.
        assertEquals(4, server.getRequestCount());
        assertInstalled(1, 6);
    }

    @Test
    public void withoutNetworkTheBundledPackageIsInstalled() {
        // With no network, the sync never contacts the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertTrue(sync().isSuccess);
        assertEquals(0, server.getRequestCount());
        assertInstalled(1, 6);
    }
}
