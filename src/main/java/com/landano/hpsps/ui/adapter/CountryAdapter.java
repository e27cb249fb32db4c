package com.landano.hpsps.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of country names in the order given; a tap reports the country of the row. The sections
 * for the fast scroller are the first letters of the names, each given by the first country with
 * that letter, as CountrySectionTitleIndicator shows the first letter of a country.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> implements SectionIndexer {

    public interface OnItemClickListener {
        void onItemClick(Country item);
    }

    private final List<Country> items = new ArrayList<>();
    /**
     * The first country of each run of equal first letters, in row order.
     */
    private final List<Country> sections = new ArrayList<>();
    /**
     * For each row, the index of its section.
     */
    private final List<Integer> sectionOfPosition = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * A null list empties the rows.
     */
    public void setItems(@Nullable List<? extends Country> items) {
        // All three lists are rebuilt together, so a row always has a section entry.
        this.items.clear();
        sections.clear();
        sectionOfPosition.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // A section starts where the letter changes, not once per letter. Unsorted names such as
        // "Austria, Belgium, Albania" give three sections: A, B, A.
        String letter = null;
        for (Country country : this.items) {
            final String countryLetter = firstLetter(country);
            // The first country always opens a section.
            if (sections.isEmpty() || !countryLetter.equals(letter)) {
                sections.add(country);
                letter = countryLetter;
            }
            // One entry per row: the index of the section open at that row.
            sectionOfPosition.add(sections.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sections.isEmpty()) {
            return 0;
        }
        // Indexes below zero or past the end go to the first or the last section.
        final int index = Math.max(0, Math.min(sectionIndex, sections.size() - 1));
        // indexOf gives the first row equal to the section's country.
        return items.indexOf(sections.get(index));
    }

    /**
     * Positions past the end (the scroller asks for the item count at the bottom) belong to the
     * last section.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (sectionOfPosition.isEmpty()) {
            return 0;
        }
        // Negative positions go to the first row's section.
        return sectionOfPosition.get(Math.max(0, Math.min(position, sectionOfPosition.size() - 1)));
    }

    /**
     * Null or blank names give "", so they share one section. Leading spaces are ignored, and
     * "albania" and "Austria" both give "A".
     */
    private static String firstLetter(Country country) {
        final String name = country.getName() == null ? "" : country.getName().trim();
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.country_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // After notifyDataSetChanged, and while a row is being removed, the position is
            // NO_POSITION until the next layout. Taps in that window are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(position));
            }
        }
    }
}
