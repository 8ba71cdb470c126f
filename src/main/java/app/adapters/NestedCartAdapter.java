/*
 * Shows each item's city text as a bare TextView row and reports taps through its own nested
 * listener interface. The row view and the holder's text are the same object, so the click handler
 * covers the whole row.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ServiceDetails;

import java.util.ArrayList;

/**
 * Nested list inside a product or problem row: one text row per ServiceDetails (its city text).
 * A tap hands the item to the listener.
 */
public final class NestedCartAdapter extends RecyclerView.Adapter<NestedCartAdapter.RowHolder> {
    /**
     * Receives the tapped item itself rather than its position.
     */
    public interface NestedCartListener {
        void onItemClick(ServiceDetails item);
    }

    public final ArrayList<ServiceDetails> items;
    public final NestedCartListener listener;

    public NestedCartAdapter(ArrayList<ServiceDetails> items, NestedCartListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Captured at bind time, so the tap reports the item shown in this row even if the list
        // shifts later.
        final ServiceDetails item = items.get(position);
        holder.text.setText(item.city);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView view) {
            super(view);
            this.text = view;
        }
    }
}
