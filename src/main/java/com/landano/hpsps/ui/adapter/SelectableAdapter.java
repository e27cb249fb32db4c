/*
 * Adds selection on top of SolutionFinderListAdapter, keyed by row position. toggleSelection and
 * clearSelection change the set and refresh only the rows they touch. The bind override applies
 * the set to each row. Positions are not shifted when rows change, so a selection belongs to a
 * slot, not to a characteristic.
 */
package com.landano.hpsps.ui.adapter;

import android.util.SparseBooleanArray;

import com.landano.hpsps.model.view.Characteristic;

import java.util.ArrayList;
import java.util.List;

/**
 * Solution finder rows that keep which positions are selected; a selected row shows as selected.
 */
public class SelectableAdapter extends SolutionFinderListAdapter {

    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public SelectableAdapter(List<? extends Characteristic> items) {
        super(items);
    }

    public void toggleSelection(int position) {
        // A position never touched reads as false and is added. A selected one is deleted rather
        // than stored as false, so the array holds only selected keys and getSelectedItems can
        // list every key.
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Unselects the given positions.
     */
    public void clearSelection(List<Integer> positions) {
        for (int position : positions) {
            if (selectedItems.get(position)) {
                selectedItems.delete(position);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * The selected positions in ascending order.
     */
    public List<Integer> getSelectedItems() {
        final List<Integer> positions = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            positions.add(selectedItems.keyAt(i));
        }
        return positions;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(selectedItems.get(position));
    }
}
