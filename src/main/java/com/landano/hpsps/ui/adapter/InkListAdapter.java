/*
 * Shows a list of inks kept in the adapter's own list, filled from the caller's list on each
 * setItems. Later changes to the caller's list reach the rows only through another setItems. Each
 * row binds one ink's title, short description and thumbnail. A tap looks up the ink at the
 * holder's current adapter position and hands it to the listener. setItems redraws all rows
 * through notifyDataSetChanged, so there are no per-row animations.
 */
package com.landano.hpsps.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landano.hpsps.R;
import com.landano.hpsps.model.view.Ink;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of inks with thumbnail, title and short description; a tap reports the ink of the row.
 */
public class InkListAdapter extends RecyclerView.Adapter<InkListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Ink item);
    }

    /**
     * Cleared and refilled, never reassigned, so the holders' onClick always reads the rows
     * currently shown.
     */
    private final List<Ink> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * A null list empties the rows.
     */
    public void setItems(@Nullable List<? extends Ink> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ink, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Ink item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.shortDescriptionView.setText(item.getShortDescription());
        // A null URL clears the thumbnail of a reused row.
        Picasso.with(holder.itemView.getContext()).load(item.getThumbnailUrl()).into(holder.thumbnailView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView thumbnailView;
        final TextView titleView;
        final TextView shortDescriptionView;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.title);
            shortDescriptionView = (TextView) itemView.findViewById(R.id.short_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The current adapter position is used rather than the one the row was bound at, so
            // the ink reported is the one now in that slot. NO_POSITION, seen while rows are being
            // reset or removed, is ignored rather than used as an index of -1.
            final int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(position));
            }
        }
    }
}
