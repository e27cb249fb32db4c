/*
 * Home screen built on a ViewPager with one page per NavTab and a TabLayout kept in step with it.
 * The pager's page listener moves the tab indicator. A tab selection moves the pager, swaps in the
 * filled icon, and sets the finder's options menu and, for the other tabs, the title. PagesAdapter
 * remembers each page fragment so onNavTabSelected and onBackPressed can reach the finder's page.
 * Back inside the finder pops its child fragment stack before leaving the screen.
 */
package com.landano.hpsps.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.hpsps.R;
import com.landano.hpsps.presenter.MainPresenter;
import com.landano.hpsps.ui.fragment.BaseSolutionFragment;
import com.landano.hpsps.ui.fragment.ContactFragment;
import com.landano.hpsps.ui.fragment.InkListFragment;
import com.landano.hpsps.ui.view.MainView;
import com.landano.hpsps.ui.view.MessageController;
import com.landano.hpsps.utils.UiUtils;

/**
 * Home screen: a page per tab of MainView.NavTab, with the tabs at the bottom; shows the app's
 * messages.
 */
public class MainActivity extends AppCompatActivity implements MainView, MessageController {

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    private final MainPresenter presenter = new MainPresenter();
    /**
     * Kept to release the bindings in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Kept as a field so the finder's page can be fetched by tab.
     */
    private PagesAdapter pagesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);

        // Every page is kept, so a page's view (and the finder's steps) survive tab switches.
        viewPager.setOffscreenPageLimit(NavTab.tabs.length - 1);
        pagesAdapter = new PagesAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagesAdapter);
        // This listener only follows the pager with the tab indicator. Tab taps reach the pager
        // through the selected listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tabs are added unselected so no selection fires before the listener exists. The select
        // call at the end then runs onNavTabSelected for the current page.
        for (NavTab navTab : NavTab.tabs) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(navTab.getTitleRes())
                    .setIcon(navTab.getImgRes()), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onNavTabSelected(NavTab.getNavTab(tab.getPosition()), tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain icon, the other half of the icon swap done in
                // onNavTabSelected.
                tab.setIcon(NavTab.getNavTab(tab.getPosition()).getImgRes());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting the current tab runs the listener once, giving the first page its filled icon,
        // title and menu.
        tabLayout.getTabAt(viewPager.getCurrentItem()).select();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the bindings released before the superclass tears the
        // activity down.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows the tab's page; the finder sets its own title and back button when its page is shown.
     */
    private void onNavTabSelected(NavTab navTab, TabLayout.Tab tab) {
        tab.setIcon(navTab.getImgResFilled());
        // false switches pages without the slide animation.
        viewPager.setCurrentItem(navTab.getPosition(), false);
        // BaseSolutionFragment hands this on to its current step, so a step's menu (the expert
        // form's Send) shows only on the finder's tab.
        final Fragment finder = pagesAdapter.getPage(NavTab.SOLUTION_FINDER);
        // The finder's page is null until the pager has instantiated it.
        if (finder != null) {
            finder.setHasOptionsMenu(navTab == NavTab.SOLUTION_FINDER);
        }
        // For example, going from the finder to the contact tab sets the contact title and hides
        // any back arrow the finder showed.
        if (navTab != NavTab.SOLUTION_FINDER) {
            setTitle(navTab.getTitleRes());
            showBackButton(false);
        }
    }

    @Override
    public void showBackButton(boolean showButton) {
        // The action bar can be absent with a theme that has none, so the call is skipped then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showButton);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the same back logic as the device button, so in the finder it goes
        // back one step.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inside the finder, back goes one step back; from its first step, and on other tabs, back
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        final Fragment finder = pagesAdapter.getPage(NavTab.SOLUTION_FINDER);
        // The first step is the single back stack entry, so a count above 1 means there is a step
        // to pop. For example, at the third step the count is 3 and a pop returns to the second.
        if (viewPager.getCurrentItem() == NavTab.SOLUTION_FINDER.getPosition() && finder != null
                && finder.getChildFragmentManager().getBackStackEntryCount() > 1) {
            finder.getChildFragmentManager().popBackStack();
            return;
        }
        // Otherwise the activity's default back handling runs.
        super.onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Nullable
    @Override
    public String getUiLang() {
        return UiUtils.getUiLanguage(this);
    }

    /**
     * The page of each tab, in NavTab order.
     */
    private class PagesAdapter extends FragmentPagerAdapter {

        /**
         * One slot per tab, indexed by NavTab position and filled as pages are instantiated.
         */
        private final Fragment[] pages = new Fragment[NavTab.tabs.length];

        PagesAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager holds no page for
            // that position. Any tab not listed gets the home page.
            switch (NavTab.getNavTab(position)) {
                case SOLUTION_FINDER:
                    return new BaseSolutionFragment();
                case ALL_INKS:
                    return new InkListFragment();
                case CONTACT:
                    return ContactFragment.createForContact();
                default:
                    return new HomeFragment();
            }
        }

        /**
         * Keeps the page, also when the fragment manager brings back an existing one.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the existing fragment is reused without calling getItem, so storing
            // it in getItem would leave getPage null for such pages.
            pages[position] = (Fragment) super.instantiateItem(container, position);
            return pages[position];
        }

        @Nullable
        Fragment getPage(NavTab navTab) {
            // Null until the pager instantiates that position.
            return pages[navTab.getPosition()];
        }

        @Override
        public int getCount() {
            return NavTab.tabs.length;
        }
    }

    /**
     * The home page: the app's name and logo.
     */
    public static class HomeFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The fragment system adds the returned view to the container itself, hence false for
            // attachToRoot.
            return inflater.inflate(R.layout.fragment_home, container, false);
        }
    }
}
