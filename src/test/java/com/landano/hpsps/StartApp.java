/*
 * Drives the app screen by screen in one test. start builds the splash, runs the sync service it
 * queued, then for each step calls perform, settle and show in that order. settle repeatedly
 * advances the main looper and calls follow, which pushes started app activities onto the
 * activities stack and pops finished ones. Every helper reads the top of that stack as the current
 * screen. find and print walk the view tree, and find also scrolls lists and scroll views to reach
 * text that is off-screen.
 */
package com.landano.hpsps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.landano.hpsps.service.SyncService;
import com.landano.hpsps.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, with Robolectric as its Android: builds the launcher
 * SplashActivity, runs the SyncService intent the splash started, follows the activities that are
 * started, and for each screen prints its visible texts and writes a PNG under target/start.
 * Surefire's default run leaves it out; `mvn -B test -Dtest=StartApp` runs it. Optional steps, as
 * a user would take them: -Dsteps="tap:All Inks;type:Search=cyan;tap:...;back" where tap clicks
 * the view showing that text (or content description), type enters text into the field with that
 * hint, and back presses back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Only started activities whose class name has this prefix are built. Any other started intent
     * is just printed.
     */
    private static final String APP_PACKAGE = "com.landano.hpsps";

    /**
     * Live activities, with the one on screen on top. Pushed when follow builds one, popped when
     * it finishes.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();
    private final File outDir = new File("target", "start");
    /**
     * Pre-incremented in show, so the first screen is 1. It also prefixes the PNG names.
     */
    private int screenNumber = 0;
    /**
     * Keeps one toast from being printed again on every later screen while it stays the latest.
     */
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        activities.push(Robolectric.buildActivity(SplashActivity.class).setup().get());
        show("splash");

        // Takes only the first service the splash started.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (sync != null) {
            // Runs the service's work on this thread before the test goes on.
            Robolectric.buildIntentService(SyncService.class, sync).handleIntent();
        }
        settle();
        show("after sync");

        // With no property the only piece is empty and is skipped.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            perform(step);
            settle();
            // follow never pops the last activity, so when it is finishing the app has closed.
            if (activities.peek().isFinishing()) {
                System.out.println("The app has closed.");
                return;
            }
            show(step);
        }
    }

    private void perform(String step) {
        Activity activity = activities.peek();
        if (step.equals("back")) {
            // Back first cancels a showing dialog, as the device's back key would, and only
            // otherwise goes to the activity.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4), false);
            // Climbs to the nearest clickable ancestor, such as a list row that holds the listener
            // for the text inside it.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) {
                throw new AssertionError("Nothing on the screen shows " + step.substring(4));
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            // The limit of 2 keeps later '=' in the text: "Search=a=b" types "a=b" into the Search
            // field. Plain "Search" clears the field.
            String[] hintAndText = step.substring(5).split("=", 2);
            View view = find(hintAndText[0], true);
            if (!(view instanceof EditText)) {
                throw new AssertionError("No field has the hint " + hintAndText[0]);
            }
            ((EditText) view).setText(hintAndText.length > 1 ? hintAndText[1] : "");
        } else {
            throw new AssertionError("Unknown step " + step + " (tap:, type: or back)");
        }
    }

    /**
     * Looks in the showing dialog first, then in the activity's window; lists and scroll views
     * that hold the text further down are scrolled to it.
     */
    private View find(String text, boolean byHint) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = find(dialog.getWindow().getDecorView(), text, byHint, true);
            if (found != null) {
                return found;
            }
        }
        View root = activities.peek().getWindow().getDecorView();
        View found = find(root, text, byHint, true);
        // Each scroller is tried only while nothing has been found yet. The checks on found are
        // inside the conditions.
        for (ViewGroup scroller : scrollers(root, new ArrayList<ViewGroup>())) {
            if (found == null && scroller instanceof ScrollView) {
                // Inside a ScrollView, children scrolled out of view count too, so only isShown is
                // checked. The match is then scrolled into view.
                found = find(scroller, text, byHint, false);
                if (found != null) {
                    found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                }
            }
            RecyclerView.Adapter adapter = scroller instanceof RecyclerView ? ((RecyclerView) scroller).getAdapter() : null;
            // A RecyclerView only has views for rows it has laid out, so it is scrolled to each
            // position in turn and searched again.
            for (int position = 0; found == null && adapter != null && position < adapter.getItemCount(); position++) {
                ((RecyclerView) scroller).scrollToPosition(position);
                // Lets the layout pass run so the row at that position is bound before the search.
                shadowOf(Looper.getMainLooper()).idle();
                found = find(scroller, text, byHint, true);
            }
        }
        return found;
    }

    private View find(View view, String text, boolean byHint, boolean onScreenOnly) {
        // The on-screen test also needs a non-empty visible rectangle. The looser isShown test
        // serves views clipped inside a ScrollView.
        if (onScreenOnly ? !onScreen(view) : !view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            CharSequence shown = byHint ? ((TextView) view).getHint() : ((TextView) view).getText();
            // Text and hint are trimmed and then compared for exact, case-sensitive equality.
            if (shown != null && text.equals(shown.toString().trim())) {
                return view;
            }
        }
        // Content descriptions are compared untrimmed and never when matching by hint.
        if (!byHint && view.getContentDescription() != null
                && text.equals(view.getContentDescription().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, byHint, onScreenOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<ViewGroup> scrollers(View view, List<ViewGroup> into) {
        // The search stops at the first scroll container on a branch, so scrollers nested inside
        // another are not listed separately.
        if (onScreen(view) && (view instanceof RecyclerView || view instanceof ScrollView)) {
            into.add((ViewGroup) view);
        } else if (onScreen(view) && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollers(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Runs what the main thread has queued, giving network calls and image loads time to answer,
     * then follows activities that were started or finished.
     */
    private void settle() throws InterruptedException {
        boolean followed;
        do {
            // Ten rounds of 100 ms give about one second per pass.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                // The looper's clock moves on with the wall clock, so delayed posts (Picasso's
                // batches, animations) run as on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Repeats until a pass neither starts nor finishes an activity, so chains such as
            // splash to main are followed to the end.
            followed = follow();
        } while (followed);
    }

    /**
     * Builds the activity of the app that was started, or returns to the one before a finished
     * activity with its result; true when the screen changed.
     */
    private boolean follow() {
        boolean followed = false;
        Activity activity = activities.peek();
        // Reading the started intent consumes it, so each start is followed once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // An implicit intent has no component, so it is printed as started outside the app.
            String target = started.getComponent() == null ? null : started.getComponent().getClassName();
            if (target != null && target.startsWith(APP_PACKAGE)) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target);
                    // A finished activity, such as the splash, is not returned to.
                    activities.removeIf(Activity::isFinishing);
                    activities.push(Robolectric.buildActivity(type, started).setup().get());
                    followed = true;
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            } else {
                System.out.println("Started outside the app: " + describe(started));
            }
        }
        // Stops at one activity so that start can see the last one finishing.
        while (activities.peek().isFinishing() && activities.size() > 1) {
            Activity finished = activities.pop();
            Activity previous = activities.peek();
            // The peek guards the get, whose intent field would otherwise be read from null. A
            // result is delivered only when the previous activity had started one for a result.
            Intent request = shadowOf(previous).peekNextStartedActivityForResult() == null
                    ? null : shadowOf(previous).getNextStartedActivityForResult().intent;
            if (request != null) {
                shadowOf(previous).receiveResult(request, shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            followed = true;
        }
        return followed;
    }

    private static String describe(Intent intent) {
        // A chooser wraps the real intent in EXTRA_INTENT. The title is still read from the outer
        // intent.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent shown = inner != null ? inner : intent;
        return shown.getAction() + " " + shown.getData() + (shown.getType() != null ? " (" + shown.getType() + ")" : "")
                + (intent.getStringExtra(Intent.EXTRA_TITLE) != null ? " titled " + intent.getStringExtra(Intent.EXTRA_TITLE) : "");
    }

    private void show(String name) throws IOException {
        Activity activity = activities.peek();
        System.out.println("=== Screen " + (++screenNumber) + " (" + name + "): "
                + activity.getClass().getSimpleName() + " ===");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  [message] " + toast);
        }
        lastToast = toast;

        // Width and height are at least 1 because a bitmap cannot have a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Gives areas the views leave transparent a white background in the picture. Only the
        // activity's root is drawn, not the dialog.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // For example, screen 3 after the step "tap:All Inks" is written as 03-tap_All_Inks.png.
        File png = new File(outDir, String.format("%02d-%s.png", screenNumber,
                name.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png.getPath() + ")");
    }

    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when the view is clipped away entirely or lies
        // off-screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void print(View view, String indent) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText() == null ? "" : textView.getText().toString().trim();
            // An empty field is printed as its hint in brackets, which is the form type: steps
            // match.
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                String state = (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : "")
                        + (!view.isEnabled() ? " (disabled)" : "");
                System.out.println("  " + indent + text.replace('\n', ' ') + state);
            }
        } else if (view.getContentDescription() != null && view.isClickable()) {
            System.out.println("  " + indent + "<" + view.getContentDescription() + ">");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent. Only the dialog's tree is indented further.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
