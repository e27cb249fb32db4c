/*
 * Tests the contact form in two places: as the contact tab of the main screen and as the expert
 * form over an ink's details. The form talks to a MockWebServer whose dispatcher records each
 * request's body parts and answers by the method name. setUp starts the server and points the
 * app's API at it before any test starts an activity, and tearDown shuts it down. Answers are
 * produced on other threads, so awaitMain alternates idling the main looper with short sleeps
 * until the UI reaches the awaited state. The tests count entries in requests to check what was
 * sent and read the last entry as the submission.
 */
package com.landano.hpsps.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.TestApp;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.ui.activity.CountryActivity;
import com.landano.hpsps.ui.activity.InkDetailsActivity;
import com.landano.hpsps.ui.activity.MainActivity;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import static com.landano.hpsps.interactor.ContactInteractorTest.parts;
import static com.landano.hpsps.ui.fragment.InkListFragmentTest.click;
import static com.landano.hpsps.ui.fragment.InkListFragmentTest.showFinderResults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contact tab of the home screen and the expert form of an ink's details, through the real
 * ContactFragment and CountryActivity, with a MockWebServer standing for the REST server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    /**
     * The countries are listed out of alphabetical order, so the sorted list asserted below shows
     * that the picker sorts by display name. The identifier is what the form sends; the display
     * name is what it shows.
     */
    private static final String COUNTRIES = "{\"success\":true,\"countries\":["
            + "{\"identifier\":\"Federal Republic of Germany\",\"displayname\":\"Germany\"},"
            + "{\"identifier\":\"Republic of Austria\",\"displayname\":\"Austria\"},"
            + "{\"identifier\":\"Federative Republic of Brazil\",\"displayname\":\"Brazil\"},"
            + "{\"identifier\":\"Kingdom of Belgium\",\"displayname\":\"Belgium\"}]}";
    /**
     * Four topics with values 1 to 4. Checking the second radio button therefore sends topic "2".
     */
    private static final String TOPICS = "{\"success\":true,\"topics\":["
            + "{\"value\":1,\"text\":\"Product information\"},{\"value\":2,\"text\":\"Request a quote\"},"
            + "{\"value\":3,\"text\":\"Technical support\"},{\"value\":4,\"text\":\"Other reasons\"}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * The body parts of each request, in arrival order. Entries are added from the server's
     * dispatcher thread, under the list's lock.
     */
    private final List<Map<String, String>> requests = new ArrayList<>();
    /**
     * Declared volatile because the dispatcher thread reads it while a test may change it. When it
     * is null, the countries call answers with status 500.
     */
    private volatile String countriesAnswer = COUNTRIES;
    /**
     * Set by startMain. The waits and result deliveries in the tests go through it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is split into named parts by ContactInteractorTest.parts. The "method"
                // part selects the answer below.
                final Map<String, String> parts = parts(request.getBody().readUtf8());
                synchronized (requests) {
                    requests.add(parts);
                }
                final String method = parts.get("method");
                // Matching on the method name's suffix lets one dispatcher serve the countries
                // list, the topics list and the form submission.
                if (method.endsWith(".contact.countries")) {
                    return countriesAnswer == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(countriesAnswer);
                } else if (method.endsWith(".contact.topics")) {
                    return new MockResponse().setBody(TOPICS);
                }
                // Any other method, such as the form submission, gets a plain success answer with
                // errno 0.
                return new MockResponse().setBody("{\"success\":true,\"errno\":0}");
            }
        });
        server.start();
        // Runs before any test builds MainActivity, so the screens created afterwards reach the
        // mock server.
        TestApp.pointApiAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void contactTabLoadsListsTakesACountryAndSendsTheForm() throws Exception {
        final View tab = openContactTab();
        final View content = tab.findViewById(R.id.content);
        // Waits until the form content is visible. By then the four TOPICS entries are in the
        // radio group and the progress view is hidden.
        awaitMain(() -> content.getVisibility() == View.VISIBLE);
        final RadioGroup topics = (RadioGroup) tab.findViewById(R.id.topics);
        assertEquals(4, topics.getChildCount());
        assertEquals("Other reasons", ((RadioButton) topics.getChildAt(3)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.progress).getVisibility());

        // The country row opens CountryActivity with the countries sorted; a tap returns one.
        tab.findViewById(R.id.country_container).performClick();
        // Robolectric records the intent for the picker instead of launching it, so the test
        // builds CountryActivity from that intent itself.
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountryActivity.class.getName(), started.intent.getComponent().getClassName());
        final CountryActivity countryActivity = Robolectric.buildActivity(CountryActivity.class, started.intent).setup().get();
        final RecyclerView list = (RecyclerView) countryActivity.findViewById(R.id.recycler);
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Sorted by display name: Germany, which is first in COUNTRIES, comes last here.
        assertEquals("[Austria, Belgium, Brazil, Germany]", names.toString());
        // The fast scroller's bubble shows the first letter of the country scrolled to.
        ((VerticalRecyclerViewFastScroller) countryActivity.findViewById(R.id.fast_scroller)).scrollTo(0.4f, true);
        // A position of 0.4 in a four-row list falls on the second or third row, Belgium or
        // Brazil, so the bubble reads "B" either way.
        assertEquals("B", ((TextView) countryActivity.findViewById(R.id.section_indicator_text)).getText().toString());
        // Row 3 of the sorted list is Germany. Tapping it finishes the picker with RESULT_OK.
        list.getChildAt(3).performClick();
        assertTrue(countryActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countryActivity).getResultCode());
        // The picker's result intent is passed to MainActivity through its shadow. After that the
        // contact tab shows the chosen display name.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countryActivity).getResultIntent());
        final TextView country = (TextView) tab.findViewById(R.id.country);
        assertEquals("Germany", country.getText().toString());

        ((EditText) tab.findViewById(R.id.first_name)).setText("Ada");
        ((EditText) tab.findViewById(R.id.last_name)).setText("Lovelace");
        ((EditText) tab.findViewById(R.id.email)).setText("ada@example.com");
        topics.getChildAt(1).performClick();
        // The send item from the form's options menu. It opens the terms dialog first.
        shadowOf(activity).clickMenuItem(R.id.send);
        // Nothing is sent before the terms are agreed to.
        final AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        // Only the countries and topics loads have been recorded; the submission waits for the
        // terms to be accepted.
        assertEquals(2, requests.size());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final EditText firstName = (EditText) tab.findViewById(R.id.first_name);
        // The form clears its fields once the submission is answered, so an empty first name marks
        // the end of the send.
        awaitMain(() -> firstName.getText().length() == 0);

        // The last recorded request is the submission. The country goes out by identifier and the
        // topic by value: the second button gives "2".
        final Map<String, String> sent = requests.get(requests.size() - 1);
        assertEquals("Federal Republic of Germany", sent.get("country_identifier"));
        assertEquals("2", sent.get("topic"));
        assertEquals("Lovelace", sent.get("lastname"));
        // After the reset, the country field shows the required text again and no topic is
        // checked, which the radio group reports as -1.
        assertEquals(activity.getString(R.string.contact_required), country.getText().toString());
        assertEquals(-1, topics.getCheckedRadioButtonId());
        assertEquals(activity.getString(R.string.contact_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListThatFailsToLoadShowsTheErrorViewUntilTheTabIsShownAgain() throws Exception {
        // Marked visible before its view exists, as a pager may do, the form has nothing to retry.
        ContactFragment.createForContact().setUserVisibleHint(true);
        // With no answer set, the countries call returns 500 and the form shows its error view.
        countriesAnswer = null;
        final View tab = openContactTab();
        final View error = tab.findViewById(R.id.error);
        // The error view replaces both the content and the progress indicator.
        awaitMain(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.progress).getVisibility());

        // The answer is restored before the tab is shown again, so the next load succeeds.
        countriesAnswer = COUNTRIES;
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        tabs.getTabAt(MainView.NavTab.HOME.getPosition()).select();
        // Leaving the contact tab and selecting it again makes the form load its lists again.
        tabs.getTabAt(MainView.NavTab.CONTACT.getPosition()).select();
        final View content = tab.findViewById(R.id.content);
        awaitMain(() -> content.getVisibility() == View.VISIBLE);
        // A successful reload hides the error view again.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void expertFormFromAnInkOfTheFinderResultsNeedsACommentAndSendsThePathTaken() throws Exception {
        // Only the main screen is started here; this test reaches the form through the finder's
        // results, not through the contact tab.
        startMain();
        final ArrayList<String> characteristics = new ArrayList<>(Arrays.asList(
                "resistance_scratch", "market_signage", "substrate_vinyl"));
        // The finder's results for three characteristics; as InkListFragmentTest shows, adapter
        // position 1 is Latex White.
        final View results = showFinderResults(activity, characteristics).getView();
        ((RecyclerView) results.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The details activity is built from the intent the results row started, so it receives
        // the ink and the path.
        final InkDetailsActivity details = Robolectric.buildActivity(InkDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // The expert form over the details: only the countries are loaded, no topics are offered.
        click(details.findViewById(R.id.expert_button));
        // The expert form is added in the details screen's expert_container, and its view holds
        // the same fields as the tab.
        final View form = details.getSupportFragmentManager().findFragmentById(R.id.expert_container).getView();
        final View content = form.findViewById(R.id.content);
        awaitMain(() -> content.getVisibility() == View.VISIBLE);
        // While the form is shown, the details content is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.details_content).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.topics_header).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.topics).getVisibility());

        form.findViewById(R.id.country_container).performClick();
        final ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        final CountryActivity countryActivity = Robolectric.buildActivity(CountryActivity.class, started.intent).setup().get();
        ((RecyclerView) countryActivity.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // Row 0 of the sorted list is Austria, so the form will send "Republic of Austria".
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countryActivity).getResultIntent());
        final EditText firstName = (EditText) form.findViewById(R.id.first_name);
        firstName.setText("Ada");
        ((EditText) form.findViewById(R.id.last_name)).setText("Lovelace");
        ((EditText) form.findViewById(R.id.email)).setText("ada@example.com");

        // Without a comment the form shows what is missing and sends nothing.
        final int loads = requests.size();
        // The first send has every field set except the comment.
        shadowOf(details).clickMenuItem(R.id.send);
        // Accepting through click also runs the main looper, so the validation toast is raised
        // before it is read.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(details.getString(R.string.contact_error_validation_comment), ShadowToast.getTextOfLatestToast());
        // The failed validation added no request to the ones counted before the send.
        assertEquals(loads, requests.size());

        ((EditText) form.findViewById(R.id.comment)).setText("Which ink for banners?");
        shadowOf(details).clickMenuItem(R.id.send);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same reset that ends the send in the first test.
        awaitMain(() -> firstName.getText().length() == 0);
        final Map<String, String> sent = requests.get(requests.size() - 1);
        assertEquals("Republic of Austria", sent.get("country_identifier"));
        assertEquals("Which ink for banners?", sent.get("message"));
        // The form sends the finder path as JSON: the chosen characteristics, the identifiers of
        // every result in list order, and the ink whose details were opened.
        assertEquals("{\"characteristicIdentifiers\":[\"resistance_scratch\",\"market_signage\",\"substrate_vinyl\"],"
                + "\"inkIdentifiers\":[\"ink_latex_cyan\",\"ink_latex_white\",\"ink_uv_black\"],"
                + "\"selectedInkIdentifier\":\"ink_latex_white\"}", sent.get("solution_finder_result"));

        // Back returns from the form to the details.
        details.onBackPressed();
        // The pop of the form runs on the main looper, so it is idled before the details view is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, details.findViewById(R.id.details_content).getVisibility());
    }

    /**
     * Starts the home screen with the content installed.
     */
    private void startMain() throws Exception {
        final App app = (App) RuntimeEnvironment.getApplication();
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
        // Each test builds its own activity, so the field always refers to the screen of the
        // current test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the home screen with the content installed and selects the contact tab; returns the
     * tab's view.
     */
    private View openContactTab() throws Exception {
        startMain();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(MainView.NavTab.CONTACT.getPosition()).select();
        // Lets the pager create the contact page before its fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches only the activity's own fragment manager, where the pager's pages are found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactFragment) {
                return fragment.getView();
            }
        }
        // Reached when no ContactFragment exists, for example if the tab did not create its page.
        throw new AssertionError("no contact tab");
    }

    /**
     * Runs the main looper until the condition holds; answers come on OkHttp's threads.
     */
    private static void awaitMain(Callable<Boolean> condition) {
        try {
            // At most 500 rounds with a 10 ms sleep each, about five seconds, before giving up.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // The condition is checked right after idling, so UI work posted by the network
                // answers has already run.
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition or an interrupted sleep end the test as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        // The condition did not hold within the time limit.
        throw new AssertionError("condition not met");
    }
}
