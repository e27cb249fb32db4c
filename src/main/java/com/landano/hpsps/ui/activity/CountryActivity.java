/*
 * Country picker started for a result. navigate packs the countries into the intent, and onCreate
 * copies, sorts and lists them with a fast scroller. A tap puts the chosen Country in the result
 * intent and closes the screen. getResult reads that choice back in the caller's onActivityResult.
 * The extra keys are shared between the side that writes each extra and the side that reads it, so
 * they must stay in step.
 */
package com.landano.hpsps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Country;
import com.landano.hpsps.ui.adapter.CountryAdapter;
import com.landano.hpsps.ui.view.CountryView;
import com.landano.hpsps.ui.widget.CountrySectionTitleIndicator;
import com.landano.hpsps.ui.widget.DividerItemDecoration;
import com.landano.hpsps.utils.CollectionUtils;
import com.landano.hpsps.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

/**
 * Lets the user pick a country from the sorted list it is started with; the fast scroller's
 * bubble shows the first letter of the countries passed, and a tap returns the country as the
 * result.
 */
public class CountryActivity extends AppCompatActivity implements CountryView {

    /**
     * Key for the list passed in; the next key is for the single country passed back.
     */
    private static final String EXTRA_COUNTRIES = "COUNTRIES";
    private static final String EXTRA_COUNTRY = "COUNTRY";

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fast_scroller)
    VerticalRecyclerViewFastScroller fastScroller;
    @BindView(R.id.section_indicator)
    CountrySectionTitleIndicator sectionIndicator;

    /**
     * Starts the list for a result delivered to the fragment's onActivityResult.
     */
    public static void navigate(@NonNull Fragment fragment, int requestCode,
                                @Nullable List<? extends Country> countries) {
        // Starting through the fragment rather than its activity sends the result to that
        // fragment's onActivityResult.
        final Intent intent = new Intent(fragment.getContext(), CountryActivity.class);
        // putExtra needs a Serializable value, and an ArrayList is one. The countries themselves
        // must be Serializable too, since they are cast back from Serializable extras.
        intent.putExtra(EXTRA_COUNTRIES, CollectionUtils.toArrayList(countries));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The country picked, or null when the result holds none.
     */
    @Nullable
    public static Country getResult(@Nullable Intent data) {
        // When the user leaves with back or up, no result intent is set, so data arrives null and
        // maps to null here rather than failing.
        return data == null ? null : (Country) data.getSerializableExtra(EXTRA_COUNTRY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        // No Unbinder is kept, so these fields stay bound for the activity's whole lifetime.
        ButterKnife.bind(this);
        setTitle(R.string.country_title);
        // The action bar is used without a null check, so the theme must provide one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list read from the intent is wrapped in a new ArrayList before sorting, so the sort
        // never changes the list taken from the extra.
        @SuppressWarnings("unchecked")
        final List<Country> countries = new ArrayList<>(CollectionUtils.toList(
                (List<Country>) getIntent().getSerializableExtra(EXTRA_COUNTRIES)));
        // Sorting uses Country's natural ordering, so the letters in the fast scroller's bubble
        // come up in list order.
        Collections.sort(countries);

        final CountryAdapter adapter = new CountryAdapter();
        adapter.setItems(countries);
        // A tap ends the picker with RESULT_OK and the country under EXTRA_COUNTRY, the key
        // getResult reads.
        adapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Country item) {
                final Intent data = new Intent();
                data.putExtra(EXTRA_COUNTRY, item);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setAdapter(adapter);

        // The scroller tracks this list, and its scroll listener moves the handle when the list is
        // scrolled by touch. Without the listener the handle would not follow the list.
        fastScroller.setRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionIndicator);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back, finishing with no result set, so the caller sees a cancel.
        onBackPressed();
        return true;
    }

    @Nullable
    @Override
    public String getUiLang() {
        return UiUtils.getUiLanguage(this);
    }
}
