/*
 * View contract for the main screen: it can toggle a back button and defines the bottom navigation
 * tabs. Each tab holds a position, an outline icon, a filled icon and a title string.
 */
package com.landano.hpsps.ui.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.landano.hpsps.R;

public interface MainView extends MvpView {


    void showBackButton(boolean showButton);

    enum NavTab {

        /**
         * HOME uses the same drawable for its normal and filled icons.
         */
        HOME(0, R.drawable.ic_logo_tab, R.drawable.ic_logo_tab, R.string.home_btn_title),
        SOLUTION_FINDER(1, R.drawable.ic_search, R.drawable.ic_search_filled, R.string.solution_finder_title),
        ALL_INKS(2, R.drawable.ic_bullet_list, R.drawable.ic_bullet_list_filled, R.string.all_inks_title),
        CONTACT(3, R.drawable.ic_user_chat, R.drawable.ic_user_chat_filled, R.string.contact_title);

        private int position;

        @DrawableRes
        private int imgRes;

        @DrawableRes
        private int imgResFilled;

        @StringRes
        private int titleRes;

        /**
         * Cached copy of values(). Because each position equals its constant's ordinal (0 to 3),
         * tabs[position] gives the same tab as getNavTab(position).
         */
        public static NavTab[] tabs = values();

        NavTab(int position, @DrawableRes int imgRes, @DrawableRes int imgResFilled, @StringRes int titleRes) {
            this.position = position;
            this.imgRes = imgRes;
            this.imgResFilled = imgResFilled;
            this.titleRes = titleRes;
        }

        public int getPosition() {
            return position;
        }

        public int getImgRes() {
            return imgRes;
        }

        public int getImgResFilled() {
            return imgResFilled;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }

        /**
         * Linear search by position. It returns null for anything outside 0 to 3, for example
         * getNavTab(4).
         */
        public static NavTab getNavTab(int position) {
            for (NavTab t : values()) {
                if (t.getPosition() == position) {
                    return t;
                }
            }
            return null;
        }
    }

}
