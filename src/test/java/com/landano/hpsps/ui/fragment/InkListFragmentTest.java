/*
 * Tests InkListFragment in two roles: the all-inks tab, whose search box filters the rows, and the
 * finder's results, which show only the matching inks and lead to an ink's details or to the
 * expert form with the path taken. Every test starts from a fresh MainActivity over the installed
 * content package. Tabs are switched through the ViewPager and the main looper is idled after each
 * action. The public static helpers showFinderResults, showAllInksTab, type, click and idle are
 * also used by ContactFragmentTest, so a change to them affects both files.
 */
package com.landano.hpsps.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.ui.activity.InkDetailsActivity;
import com.landano.hpsps.ui.activity.MainActivity;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ink list in the main screen: the all-inks tab with its search, and the finder's results
 * (data: the bundled content package, version 1).
 */
@RunWith(RobolectricTestRunner.class)
public class InkListFragmentTest {

    /**
     * Rebuilt by setUp before every test.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void allInksTab_listsInksByTitle_withThumbnails_andSearchNarrowsThem() {
        InkListFragment fragment = showAllInksTab(activity);
        View view = fragment.getView();
        // All six inks, ordered by title.
        assertEquals(Arrays.asList("Aqueous Black", "Latex Cyan", "Latex Magenta",
                "Latex White", "Textile Yellow", "UV Black"), titles(view));
        assertEquals("Short description of Aqueous Black.", rowText(view, 0, R.id.short_description));
        // The thumbnail is the one part of a row that is filled asynchronously, so it gets its own
        // waiting check.
        assertThumbnailLoads(view);

        // type sets the search text and idles the main looper, so the filter has run before titles
        // reads the adapter.
        type(view, "Latex");
        assertEquals(Arrays.asList("Latex Cyan", "Latex Magenta", "Latex White"), titles(view));

        type(view, "nothing");
        // A query that matches no ink leaves the list empty.
        assertEquals(0, titles(view).size());

        // An empty query brings back all six rows.
        type(view, "");
        assertEquals(6, titles(view).size());
    }

    @Test
    public void finderResults_showExactlyTheMatchingInks_andOpenTheExpertFormWithThePath() {
        ArrayList<String> characteristics = new ArrayList<>(Arrays.asList(
                "resistance_scratch", "market_signage", "substrate_vinyl"));
        InkListFragment fragment = showFinderResults(activity, characteristics);
        View view = fragment.getView();

        // Three of the six inks carry all three characteristics.
        assertEquals(Arrays.asList("Latex Cyan", "Latex White", "UV Black"), titles(view));
        // In results mode the search box is hidden and the screen shows the up button with the
        // title "Results".
        assertEquals(View.GONE, view.findViewById(R.id.search).getVisibility());
        assertEquals("Results", activity.getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // A row opens the details with the path taken.
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        // Adapter position 1 of the results is Latex White.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(InkDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the ink's identifier and the chosen characteristics under
        // these extra keys.
        assertEquals("ink_latex_white", details.getStringExtra("INK_IDENTIFIER"));
        assertEquals(characteristics, details.getStringArrayListExtra("PATH_CHARACTERISTICS"));

        // The expert button replaces the results with the expert form, given the same path.
        click(view.findViewById(R.id.expert_button));
        // The form takes the place of the results in R.id.container of the same fragment manager
        // that holds the results.
        Fragment expert = fragment.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(expert instanceof ContactFragment);
        Bundle args = expert.getArguments();
        assertEquals(characteristics, args.getStringArrayList("PATH_CHARACTERISTICS"));
        // PATH_INKS holds the identifiers of every result in list order, next to the chosen
        // characteristics.
        assertEquals(Arrays.asList("ink_latex_cyan", "ink_latex_white", "ink_uv_black"),
                args.getStringArrayList("PATH_INKS"));

        // Its menu (Send) is made on the finder's tab only.
        assertTrue(expert.hasOptionsMenu());
        selectTab(activity, MainView.NavTab.ALL_INKS);
        // Once the all-inks tab is showing, the form no longer offers its menu.
        assertFalse(expert.hasOptionsMenu());
    }

    /**
     * Shows the results as the finder's last step does (FragmentStackController): InkListFragment
     * with the chosen characteristics, through the finder's FragmentController.
     */
    public static InkListFragment showFinderResults(MainActivity activity, ArrayList<String> characteristics) {
        // The finder tab is selected first so that its fragment exists and can be found.
        selectTab(activity, MainView.NavTab.SOLUTION_FINDER);
        // Takes the first BaseSolutionFragment among the activity's fragments.
        BaseSolutionFragment finder = findFragment(activity.getSupportFragmentManager().getFragments(), BaseSolutionFragment.class);
        InkListFragment results = new InkListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(InkListFragment.ARG_CHARACTERISTICS, characteristics);
        // The characteristics travel in the fragment's arguments under ARG_CHARACTERISTICS, which
        // switches InkListFragment into results mode.
        results.setArguments(args);
        finder.showFragment(results, InkListFragment.class.getSimpleName(), true);
        // Lets the fragment transaction run, so the results have a view when they are returned.
        idle();
        return results;
    }

    public static InkListFragment showAllInksTab(MainActivity activity) {
        selectTab(activity, MainView.NavTab.ALL_INKS);
        // Returns the first InkListFragment among the activity's fragments and fails if there is
        // none.
        return findFragment(activity.getSupportFragmentManager().getFragments(), InkListFragment.class);
    }

    private static void selectTab(MainActivity activity, MainView.NavTab tab) {
        // The pager is found by type in the window's view tree, without using its id.
        ViewPager pager = findView(activity.getWindow().getDecorView(), ViewPager.class);
        // Setting the pager's page directly switches tabs without going through TabLayout.
        pager.setCurrentItem(tab.getPosition());
        idle();
    }

    private static <T> T findFragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test instead of returning null, so callers can use the result directly.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T> T findView(View view, Class<T> type) {
        // Depth-first search: the view itself is checked before its children, and children in
        // index order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null only when neither this view nor any of its children matches.
        return null;
    }

    public static void type(View list, String text) {
        ((EditText) list.findViewById(R.id.search)).setText(text);
        idle();
    }

    /**
     * The titles of all rows, each bound as the list binds it.
     */
    private static List<String> titles(View list) {
        // Covers every adapter position, not just the rows laid out on screen.
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            titles.add(rowText(list, i, R.id.title));
        }
        return titles;
    }

    private static String rowText(View list, int position, int id) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Creates and binds a fresh holder for each call, independent of the RecyclerView's
        // layout. Row text can therefore be read for rows that are off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Picasso, set up by App with SPSRequestHandler, fills the first row's thumbnail from the
     * package's images on its own threads.
     */
    private static void assertThumbnailLoads(View list) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        ImageView thumbnail = (ImageView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail);
        // Picasso delivers in batches after a delay of the looper clock, so the clock is moved on.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Up to 100 rounds. Each round sleeps 20 ms for Picasso's threads and then moves the
            // looper clock on by 50 ms to release its delayed delivery.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Still empty after the rounds means the image never arrived.
        assertNotNull(thumbnail.getDrawable());
    }

    /**
     * Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks.
     */
    public static void click(View view) {
        view.performClick();
        // Idling here also runs the effects of the click before the caller checks them.
        idle();
    }

    public static void idle() {
        // Runs every task that is due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
