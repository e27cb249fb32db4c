/*
 * Shows a list of characteristics given at construction. Each row gets a header layout or an item
 * layout from isCategory, and only the title is bound into either one. Both layouts go through the
 * same holder, so each needs a view with the id title. The list is kept as given, not copied, so
 * the caller's later changes show only after a notify call.
 */
package com.landano.hpsps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Characteristic;

import java.util.List;

/**
 * Rows of a solution finder step: category headers and the characteristics under them; a tap
 * reports the row's characteristic and position.
 */
public class SolutionFinderListAdapter extends RecyclerView.Adapter<SolutionFinderListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Characteristic item, int position);
    }

    static final int TYPE_CATEGORY = 0;
    static final int TYPE_ITEM = 1;

    /**
     * May be null. getItemCount then reports zero rows, so the position-based methods never index
     * into it.
     */
    private final List<? extends Characteristic> items;
    private OnItemClickListener onItemClickListener;

    public SolutionFinderListAdapter(List<? extends Characteristic> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isCategory() ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layout = viewType == TYPE_CATEGORY ? R.layout.item_finder_category : R.layout.item_finder_characteristic;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            // The position goes along with the characteristic so the listener can address the row,
            // for example through SelectableAdapter.toggleSelection. Taps while the row has no
            // adapter position are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(position), position);
            }
        }
    }
}
