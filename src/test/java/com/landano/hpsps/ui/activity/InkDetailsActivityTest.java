/*
 * Follows a user from MainActivity's all-inks tab into InkDetailsActivity, using the tab, type and
 * click helpers of InkListFragmentTest, on the package installed from assets and the database
 * opened in setUp. Robolectric only records started activities, so each tap's intent is read back
 * and the details activity is built from it by hand. The datasheet button leads to a chooser
 * wrapping a view intent, and the test resolves that intent's content URI through the app's
 * ContentResolver to compare it with the installed PDF.
 */
package com.landano.hpsps.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.landano.hpsps.ui.fragment.InkListFragmentTest.click;
import static com.landano.hpsps.ui.fragment.InkListFragmentTest.showAllInksTab;
import static com.landano.hpsps.ui.fragment.InkListFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ink details as the all-inks tab opens them, and where its datasheet and MSDS buttons lead (its
 * expert button: ContactFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class InkDetailsActivityTest {

    private App app;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
    }

    @Test
    public void tappedInk_showsItsDetails_andItsDocumentButtonsLeadOn() {
        // setup takes the activity to resumed, so its tabs and lists exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = showAllInksTab(main).getView();
        // Typing cyan narrows the list to one ink, so adapter position 0 is Latex Cyan.
        type(list, "cyan");
        ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InkDetailsActivity.class.getName(), started.getComponent().getClassName());

        // Built from the recorded intent, so it receives the extras naming the tapped ink.
        InkDetailsActivity details = Robolectric.buildActivity(InkDetailsActivity.class, started).setup().get();
        assertEquals("Latex Cyan", text(details, R.id.ink_title));
        // The SKU view shows a label before the SKU itself.
        assertEquals("SKU: LX-C-001", text(details, R.id.ink_sku));
        assertEquals("Marketing text of Latex Cyan.\nMade for LX-C-001.", text(details, R.id.ink_text));
        assertEquals("Product description of Latex Cyan.", text(details, R.id.ink_description));

        // Datasheet: a PDF viewer is offered the installed PDF through the FileProvider.
        click(details.findViewById(R.id.datasheet_button));
        // The chooser wraps the real view intent and is titled with the ink's name.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Latex Cyan", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        Uri pdf = viewer.getData();
        // A content URI under the app's FileProvider authority together with the read grant lets
        // the chosen viewer open a file from the app's private storage.
        assertEquals("content", pdf.getScheme());
        assertEquals("com.landano.hpsps.fileprovider", pdf.getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File installed = new File(ContentPackageUtils.getPdfsFileContentPath(app, "ink_latex_cyan_datasheet.pdf"));
        // Querying the URI through the app's own resolver shows it maps to the installed file,
        // with the same name and size.
        try (Cursor cursor = app.getContentResolver().query(pdf, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(installed.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(installed.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // A non-zero length shows the file exists, so the size match above was not between two
        // empty results.
        assertTrue(installed.length() > 0);

        // MSDS: its web page.
        click(details.findViewById(R.id.msds_button));
        // The MSDS button opens the ink's web page directly, with no chooser.
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://www.example.com/msds/LX-C-001"), web.getData());
    }

    private static String text(InkDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
