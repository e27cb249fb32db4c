/*
 * Fast-scroller bubble for a country list. It shows the upper-cased first letter of the current
 * country's name and keeps the bubble above the scroll position without going past the top edge.
 */
package com.landano.hpsps.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.landano.hpsps.model.view.Country;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

public class CountrySectionTitleIndicator extends SectionTitleIndicator<Country> {

    public CountrySectionTitleIndicator(Context context) {
        super(context);
    }

    public CountrySectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountrySectionTitleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSection(Country country) {
        // A null country and a null or empty name leave the previous title unchanged.
        String countryName = country == null ? null : country.getName();
        if (!TextUtils.isEmpty(countryName)) {
            // Example: the name " france" is trimmed to "france", then 'f' becomes "F".
            setTitleText(String.valueOf(countryName.trim().charAt(0)).toUpperCase());
        }
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        // Moves the bubble up by its own height after the base positioning, clamped at 0 so it
        // never goes above the top. Example: y 30 with height 50 gives 0.
        setY(Math.max(getY() - getHeight(), 0));
    }
}
