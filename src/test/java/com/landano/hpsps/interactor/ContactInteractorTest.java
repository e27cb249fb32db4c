/*
 * Exercises ContactInteractor in two ways. validateEnteredData is fed forms that each fill one
 * more field, which pins down the order of its checks. send is run against a MockWebServer that
 * TestApp points the API at before each test. A send's answer comes back on OkHttp's thread and is
 * posted to the main looper, so the send helper drives the Robolectric main looper until the
 * recording Listener reports done. The posted multipart body is split by part name, and the sorted
 * map that gives is also the order in which the test recomputes the MD5 signature.
 */
package com.landano.hpsps.interactor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.landano.hpsps.R;
import com.landano.hpsps.TestApp;
import com.landano.hpsps.model.error.Error;
import com.landano.hpsps.model.remote.SolutionFinderResult;
import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.model.view.Topic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ContactInteractor's checks of the form, and its send against a MockWebServer standing for the
 * REST server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactInteractorTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * no enqueued response carries over to another test.
     */
    private final MockWebServer server = new MockWebServer();
    private final ContactInteractor interactor = new ContactInteractor();
    /**
     * The country every send uses; its identifier, not its display name, is what is expected in
     * the country_identifier part.
     */
    private final Country germany = country("Federal Republic of Germany", "Germany");

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must follow start, since url needs the port the server was bound to; every request the
        // interactor makes then lands on this server.
        TestApp.pointApiAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void validationReportsTheFirstMissingFieldInFormOrder() {
        // Each call fills one more field than the one before, so the expected error shows which
        // check runs first; empty strings stand for unfilled text fields.
        assertError(R.string.contact_error_validation_first_name, validate("", "", "", null, null, true, ""));
        assertError(R.string.contact_error_validation_last_name, validate("Ada", "", "", null, null, true, ""));
        assertError(R.string.contact_error_validation_email_empty, validate("Ada", "Lovelace", "", null, null, true, ""));
        // A null country and a country whose identifier is empty both fail with the same country
        // error.
        assertError(R.string.contact_error_validation_country, validate("Ada", "Lovelace", "a@b.com", null, topic("1"), true, ""));
        assertError(R.string.contact_error_validation_country,
                validate("Ada", "Lovelace", "a@b.com", country("", "Nowhere"), topic("1"), true, ""));
        assertError(R.string.contact_error_validation_topic, validate("Ada", "Lovelace", "a@b.com", germany, null, true, ""));
        // A topic object whose value is null fails the same check as a missing topic.
        assertError(R.string.contact_error_validation_topic, validate("Ada", "Lovelace", "a@b.com", germany, topic(null), true, ""));
        // The phone is never checked; a comment is optional for an ordinary topic.
        assertNull(validate("Ada", "Lovelace", "a@b.com", germany, topic("1"), true, ""));
    }

    @Test
    public void commentIsNeededForOtherReasonsAndWhenNoTopicsAreOffered() {
        // Topic 4 requires a comment where topic 1 did not, even with hasTopics true; the next
        // line shows any non-empty comment clears the error.
        assertError(R.string.contact_error_validation_comment, validate("Ada", "Lovelace", "a@b.com", germany, topic("4"), true, ""));
        assertNull(validate("Ada", "Lovelace", "a@b.com", germany, topic("4"), true, "Why"));
        // Expert contact: no topics offered, the presenter's default topic "0" goes with hasTopics false.
        assertError(R.string.contact_error_validation_comment, validate("Ada", "Lovelace", "a@b.com", germany, topic("0"), false, ""));
        assertNull(validate("Ada", "Lovelace", "a@b.com", germany, topic("0"), false, "Why"));
    }

    @Test
    public void sendPostsTheSignedPartsWithTheFinderPath() throws Exception {
        // One enqueued response answers the single request a send makes.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"stat\":\"ok\",\"errno\":0}"));

        // Phone is empty here, so its part is expected to be absent; the two lists and the chosen
        // ink become the JSON of solution_finder_result.
        final Listener listener = send("4", "", "Why", Arrays.asList("c1", "c2"), Arrays.asList("i1", "i2"), "i2");

        assertTrue(listener.succeeded);
        // takeRequest returns the request the server already recorded; the TreeMap from parts
        // sorts the names, which the signature check below relies on.
        final Map<String, String> parts = parts(server.takeRequest().getBody().readUtf8());
        assertEquals("hpsps.contact.addrequest", parts.get("method"));
        assertEquals("Ada", parts.get("firstname"));
        assertEquals("Lovelace", parts.get("lastname"));
        assertEquals("ada@example.com", parts.get("email"));
        assertEquals("Federal Republic of Germany", parts.get("country_identifier"));
        assertEquals("4", parts.get("topic"));
        assertEquals("Why", parts.get("message"));
        assertEquals("en", parts.get("device_language"));
        assertEquals("hpsps-dev-key", parts.get("api_key"));
        // The device id's value is not fixed by the test, only required to be present and
        // non-empty.
        assertFalse(parts.get("device_id").isEmpty());
        // An empty phone is neither sent nor signed.
        assertFalse(parts.containsKey("phone"));

        // The finder path travels as one JSON part; decoding it with Gson shows the characteristic
        // and ink lists and the chosen ink come through under the model's field names.
        final SolutionFinderResult path = new Gson().fromJson(parts.get("solution_finder_result"), SolutionFinderResult.class);
        assertEquals(Arrays.asList("c1", "c2"), path.characteristicIdentifiers);
        assertEquals(Arrays.asList("i1", "i2"), path.inkIdentifiers);
        assertEquals("i2", path.selectedInkIdentifier);

        // Rebuilds the signature: the secret, then every other part as name followed by value in
        // sorted name order, hashed with MD5. For parts a=1 and b=2 the hashed text would be the
        // secret followed by a1b2, so a part missing from the signature or signed out of order
        // changes the hash.
        final StringBuilder signed = new StringBuilder("hpsps-dev-secret");
        for (Map.Entry<String, String> part : parts.entrySet()) {
            if (!part.getKey().equals("api_sig")) {
                signed.append(part.getKey()).append(part.getValue());
            }
        }
        assertEquals(md5(signed.toString()), parts.get("api_sig"));
    }

    @Test
    public void serverErrorsAndFailedCallsReachTheListenerWithTheirMessages() {
        // Each enqueued response answers one send: errno 1 maps to the e-mail message, while errno
        // -1, HTTP 500 and a dropped connection all end in the generic server message.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"stat\":\"fail\",\"errno\":1}"));
        assertError(R.string.contact_error_server_email, send("1", "0170", "", null, null, null).error);

        server.enqueue(new MockResponse().setBody("{\"success\":false,\"stat\":\"fail\",\"errno\":-1}"));
        assertError(R.string.contact_error_server, send("1", "0170", "", null, null, null).error);

        server.enqueue(new MockResponse().setResponseCode(500));
        assertError(R.string.contact_error_server, send("1", "0170", "", null, null, null).error);

        // The server drops the connection before answering, so the call itself fails instead of
        // returning a body.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertError(R.string.contact_error_server, send("1", "0170", "", null, null, null).error);
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheNoNetworkMessageShows() {
        // With no active network, the send must fail without reaching the server.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        final Listener listener = new Listener();
        // Called directly rather than through the send helper: the assertion right after the call
        // shows the failure reaches the listener without the main looper being run.
        interactor.send("Ada", "Lovelace", "ada@example.com", "", germany, topic("1"), true, "", "en",
                null, null, null, listener);

        assertError(R.string.no_internet_connection, listener.error);
        // The server counts every request it received, so 0 proves nothing went out.
        assertEquals(0, server.getRequestCount());
    }

    private Error validate(String firstName, String lastName, String email, Country country, Topic topic,
                           boolean hasTopics, String comment) {
        // The phone argument is always empty here; the first test shows a phone is never required.
        return interactor.validateEnteredData(firstName, lastName, email, "", country, topic, hasTopics, comment);
    }

    /**
     * Starts a send with fixed personal fields and waits for its answer, failing the test if none
     * arrives.
     */
    private Listener send(String topic, String phone, String comment, List<String> characteristics,
                          List<String> inks, String selectedInk) {
        final Listener listener = new Listener();
        interactor.send("Ada", "Lovelace", "ada@example.com", phone, germany, topic(topic), true, comment, "en",
                characteristics, inks, selectedInk, listener);
        // The response arrives on OkHttp's thread and is posted to the main looper.
        for (int i = 0; i < 500 && !listener.done; i++) {
            // Runs whatever OkHttp's thread has posted so far; with at most 500 rounds and 10 ms
            // sleeps, the wait gives up after roughly five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps only while still waiting, so a quick answer adds no delay.
            if (!listener.done) {
                sleep();
            }
        }
        assertTrue("no answer", listener.done);
        return listener;
    }

    private static void assertError(int messageResId, Error error) {
        // Compares message texts rather than Error objects; a null error maps to null, so an
        // unexpected pass fails as a readable mismatch instead of a NullPointerException.
        assertEquals(RuntimeEnvironment.getApplication().getString(messageResId), error == null ? null : error.getMessage());
    }

    /**
     * The form-data parts of a multipart body by name.
     */
    public static Map<String, String> parts(String body) {
        final Map<String, String> parts = new TreeMap<>();
        // The pattern takes the name from the quoted Content-Disposition value, skips any further
        // header lines up to the blank CRLF line, then lazily takes the body up to the CRLF before
        // the next boundary dashes; DOTALL lets a value span lines.
        final Matcher matcher = Pattern.compile("name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL).matcher(body);
        while (matcher.find()) {
            // The TreeMap keeps names sorted, and a repeated name keeps its last value.
            parts.put(matcher.group(1), matcher.group(2));
        }
        return parts;
    }

    private static String md5(String text) throws Exception {
        final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest bytes as unsigned, and %032x pads leading
        // zeros, so a digest starting with a zero byte still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt becomes an unchecked exception so callers need declare nothing.
            throw new IllegalStateException(e);
        }
    }

    private static Country country(String identifier, String name) {
        // Fully qualified because the imported view Country shares its simple name; only the
        // identifier and the display name are set.
        final com.landano.hpsps.model.local.Country country = new com.landano.hpsps.model.local.Country();
        country.identifier = identifier;
        country.displayName = name;
        return country;
    }

    private static Topic topic(final String value) {
        // An anonymous Topic.Simple with only its value overridden, the one thing the tests vary,
        // null included.
        return new Topic.Simple() {
            @Override
            public String getValue() {
                return value;
            }
        };
    }

    /**
     * Records the outcome of one send; both callbacks set done, so the wait loop stops on either
     * success or failure.
     */
    private static class Listener implements BaseInteractor.LoadListener<Void> {
        boolean done;
        boolean succeeded;
        Error error;

        @Override
        public void onLoadSuccess(Void result) {
            done = true;
            succeeded = true;
        }

        @Override
        public void onLoadFailure(Error error) {
            done = true;
            this.error = error;
        }
    }
}
