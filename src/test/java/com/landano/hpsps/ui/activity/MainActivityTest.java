/*
 * Installs the bundled content package, sets up the database, starts MainActivity and then selects
 * each NavTab in turn. For each selection it checks that the pager, the visible fragment and the
 * screen title follow the chosen tab, and that every tab keeps its own text and shows a filled
 * icon only while selected. The pages array is indexed by NavTab position, so its order must match
 * the tabs. A last check reads the home page's title and the toast raised by showMessage.
 */
package com.landano.hpsps.ui.activity;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.landano.hpsps.App;
import com.landano.hpsps.R;
import com.landano.hpsps.database.DatabaseUtils;
import com.landano.hpsps.ui.fragment.BaseSolutionFragment;
import com.landano.hpsps.ui.fragment.ContactFragment;
import com.landano.hpsps.ui.fragment.InkListFragment;
import com.landano.hpsps.ui.view.MainView.NavTab;
import com.landano.hpsps.utils.content.ContentPackageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs and its messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsInNavTabOrderOpenTheirPages_theSelectedTabFilled() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The package is installed before DatabaseUtils.init, and the activity is built only after
        // both; the other tests in these files use the same order.
        ContentPackageUtils.installPackageFromAssets(app);
        DatabaseUtils.init(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The expected page class for each tab, indexed by NavTab.getPosition(). For example,
        // position 2 must show an InkListFragment.
        Class<?>[] pages = {MainActivity.HomeFragment.class, BaseSolutionFragment.class,
                InkListFragment.class, ContactFragment.class};
        // Guards the indexing below: if there were more NavTab values than tabs, getTabAt would
        // get a position with no tab.
        assertEquals(NavTab.values().length, tabs.getTabCount());

        for (NavTab selected : NavTab.values()) {
            tabs.getTabAt(selected.getPosition()).select();
            // Selecting a tab posts work to the main looper. Idling runs that work, so the pager
            // and the fragments' visibility hints have switched before the asserts.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(selected.getPosition(), pager.getCurrentItem());
            // visiblePage fails as soon as two fragments claim to be visible, so this also checks
            // that the previously selected page gave up its hint.
            assertTrue(pages[selected.getPosition()].isInstance(visiblePage(activity)));
            assertEquals(activity.getString(selected.getTitleRes()), activity.getTitle().toString());
            for (NavTab navTab : NavTab.values()) {
                TabLayout.Tab tab = tabs.getTabAt(navTab.getPosition());
                assertEquals(activity.getString(navTab.getTitleRes()), tab.getText().toString());
                // Only the tab being selected should use its filled icon; every other tab keeps
                // the plain one. The icons are compared by constant state because two loads of one
                // drawable resource are distinct objects.
                int icon = navTab == selected ? navTab.getImgResFilled() : navTab.getImgRes();
                assertEquals(ContextCompat.getDrawable(activity, icon).getConstantState(), tab.getIcon().getConstantState());
            }
        }

        // The home page shows the app's name; the screen shows the app's messages.
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) pager.getChildAt(0).findViewById(R.id.home_title)).getText().toString());
        // ShadowToast records toasts instead of showing them, so the latest text is the message
        // showMessage raised.
        activity.showMessage("Sent");
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The page told that the user sees it.
     */
    private static Fragment visiblePage(MainActivity activity) {
        // Stays null when no fragment has its user-visible hint set. The assert inside fails when
        // a second fragment has it set too.
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }
}
