/*
 * Walks the solution finder by tapping rows, from market to substrate to characteristics to
 * results, and then goes back step by step, across an activity recreation and a tab switch. The
 * title, the up button, the row lists and the results button are checked after each step. The
 * finder field is read again on every selectTab because recreation replaces the fragments, and
 * step() asks the finder's child fragment manager for the fragment in R.id.container. The row
 * helpers scroll each position into view so that laid-out holders are read and clicked.
 */
package com.landano.hpsps.ui.fragment;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.ui.activity.MainActivity;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The solution finder walked by taps in the main screen, through its real steps (data: the bundled
 * content package, version 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionFinderTest {

    private MainActivity activity;
    /**
     * Updated by selectTab, so it always refers to the current activity's finder.
     */
    private BaseSolutionFragment finder;

    @Test
    public void finderWalksMarketSubstrateCharacteristicsToResults_andBackStepByStep() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
        // The controller is kept so the activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        selectTab(MainView.NavTab.SOLUTION_FINDER);

        // Markets: the category as header, then the markets; no back button on the first step.
        assertStep(MarketsFragment.class, "Solution Finder", false);
        // The first row, "Market", is the category header; tapping it leaves the finder on the
        // same step.
        assertEquals(Arrays.asList("Market", "Signage", "Packaging", "Textile"), rows());
        tap("Market");
        assertTrue(step() instanceof MarketsFragment);
        tap("Signage");

        // Substrates of the chosen market.
        assertStep(SubstrateFragment.class, "Signage", true);
        assertEquals(Arrays.asList("Substrate", "Vinyl", "Paper"), rows());
        tap("Vinyl");

        // Characteristics: Resistance allows several choices, Finish one.
        assertStep(CharacteristicsFragment.class, "Signage - Vinyl", true);
        assertEquals(Arrays.asList("Resistance", "Scratch resistant", "UV resistant", "Water resistant",
                "Finish", "Gloss", "Matte"), rows());
        // Four inks match vinyl signage before any characteristic is chosen.
        assertButton("4 results", true);
        tap("Scratch resistant");
        assertButton("3 results", true);
        tap("Gloss");
        assertButton("1 result", true);
        // Finish allows a single choice, so Matte replaces Gloss.
        tap("Matte");
        assertEquals(Arrays.asList("Scratch resistant", "Matte"), selectedRows());
        assertButton("2 results", true);
        // Resistance allows several choices, so UV resistant is added next to Scratch resistant.
        tap("UV resistant");
        assertEquals(Arrays.asList("Scratch resistant", "UV resistant", "Matte"), selectedRows());
        assertButton("1 result", true);
        // Gloss replaces Matte. No ink has all three characteristics, so the button reads "No
        // results" and is disabled.
        tap("Gloss");
        assertEquals(Arrays.asList("Scratch resistant", "UV resistant", "Gloss"), selectedRows());
        assertButton("No results", false);
        // Removing UV resistant leaves Scratch resistant and Gloss, which one ink matches.
        tap("UV resistant");
        assertButton("1 result", true);

        // Results: exactly the inks with every chosen characteristic.
        step().getView().findViewById(R.id.results_button).performClick();
        idle();
        assertStep(InkListFragment.class, "Results", true);
        // The one ink with both chosen characteristics.
        assertEquals(Arrays.asList("Latex Cyan"), rows());

        // Up and back return step by step, the characteristics as they were chosen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertStep(CharacteristicsFragment.class, "Signage - Vinyl", true);
        // The characteristics step keeps the choices made before the results were opened.
        assertEquals(Arrays.asList("Scratch resistant", "Gloss"), selectedRows());
        assertButton("1 result", true);
        activity.onBackPressed();
        idle();
        assertStep(SubstrateFragment.class, "Signage", true);

        // Recreated as on rotation: the same step. The next step stays after another tab and back.
        activity = controller.recreate().get();
        selectTab(MainView.NavTab.SOLUTION_FINDER);
        assertStep(SubstrateFragment.class, "Signage", true);
        tap("Vinyl");
        selectTab(MainView.NavTab.ALL_INKS);
        selectTab(MainView.NavTab.SOLUTION_FINDER);
        // Switching away and back keeps the step the finder was on.
        assertStep(CharacteristicsFragment.class, "Signage - Vinyl", true);
        activity.onBackPressed();
        idle();
        assertStep(SubstrateFragment.class, "Signage", true);
        activity.onBackPressed();
        idle();
        assertStep(MarketsFragment.class, "Solution Finder", false);
        // Back on the first step leaves the finder's steps and finishes the activity only on the
        // next press.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void selectTab(MainView.NavTab navTab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(navTab.getPosition()).select();
        idle();
        // Takes the fragment at the finder tab's position in the activity's fragment list, so this
        // relies on that list following the pager's order.
        finder = (BaseSolutionFragment) activity.getSupportFragmentManager().getFragments()
                .get(MainView.NavTab.SOLUTION_FINDER.getPosition());
    }

    private Fragment step() {
        return finder.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private void assertStep(Class<? extends Fragment> type, String title, boolean backButton) {
        assertTrue(type.isInstance(step()));
        assertEquals(title, activity.getTitle().toString());
        // The up button is shown exactly when backButton is true.
        assertEquals(backButton, (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    private void assertButton(String text, boolean enabled) {
        // The button's text carries the match count, and its enabled state shows whether results
        // can be opened.
        Button button = (Button) step().getView().findViewById(R.id.results_button);
        assertEquals(text, button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }

    private RecyclerView recycler() {
        return (RecyclerView) step().getView().findViewById(R.id.recycler);
    }

    /**
     * Each row scrolled into view, as shown.
     */
    private List<RecyclerView.ViewHolder> holders() {
        RecyclerView recycler = recycler();
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and idled, because
            // findViewHolderForAdapterPosition finds only rows that are laid out.
            recycler.scrollToPosition(i);
            idle();
            holders.add(recycler.findViewHolderForAdapterPosition(i));
        }
        return holders;
    }

    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders()) {
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private List<String> selectedRows() {
        List<String> titles = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : holders()) {
            // A chosen characteristic is shown through the row's selected state.
            if (holder.itemView.isSelected()) {
                titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
            }
        }
        return titles;
    }

    private void tap(String title) {
        for (RecyclerView.ViewHolder holder : holders()) {
            if (title.equals(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString())) {
                // holders() has scrolled through every row, so the list is scrolled back to this
                // row before it is clicked.
                recycler().scrollToPosition(holder.getAdapterPosition());
                idle();
                holder.itemView.performClick();
                idle();
                return;
            }
        }
        // No row carries that title, so the test fails here.
        throw new AssertionError("no row " + title);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
