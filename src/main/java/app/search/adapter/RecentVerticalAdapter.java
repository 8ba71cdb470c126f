/*
 * Lists recent searches as vertical cards that show each entry's text. A tap goes through
 * RecentVerticalItemClickListener, which stores selectedPosition, reports the item to the
 * RecentSearchVClickListener callback and rebinds every row. Binding the selected row reports the
 * item again, so one tap reaches the callback once from the listener and once more on rebind, and
 * again each time that row is rebound later, for example after scrolling.
 */
package app.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import recent.InfoItem;

import app.view.ViewInflater;

import java.util.ArrayList;

public final class RecentVerticalAdapter extends RecyclerView.Adapter {
    public final ArrayList<InfoItem> items;
    /**
     * Typed as the empty marker interface, but the constructor only accepts a
     * RecentSearchVClickListener, and both report paths cast back to it.
     */
    public final RecentVerticalCallback callback;

    /**
     * A value of -1 means nothing is selected, because it never equals a row position.
     */
    public int selectedPosition = -1;

    public RecentVerticalAdapter(ArrayList<InfoItem> items, com.almelor.onedios.Search.RecentSearchVClickListener callback) {
        new ArrayList<>();
        this.selectedPosition = -1;
        this.items = items;
        this.callback = callback;
    }

    public interface RecentVerticalCallback { }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.recent_search_v_adapter, parent, false);
        return new RecentVerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentVerticalViewHolder viewHolder = (RecentVerticalViewHolder) holder;
        InfoItem item = items.get(position);
        String areaName = item.text;
        viewHolder.areaView.setText(areaName);
        viewHolder.cardView.setOnClickListener(new RecentVerticalItemClickListener(this, position, item));

        // Runs on every bind of the selected row, not only right after a tap.
        if (selectedPosition == position) {
            RecentVerticalCallback callback1 = callback;
            ((com.almelor.onedios.Search.RecentSearchVClickListener) callback1).onRecentSearchVClicked(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the text and card views once per inflated row.
     */
    public final class RecentVerticalViewHolder extends RecyclerView.ViewHolder {
        public final TextView areaView;
        public final LinearLayout cardView;


        public RecentVerticalViewHolder(View itemView) {
            super(itemView);
            areaView = itemView.findViewById(R.id.area_tv);
            cardView = itemView.findViewById(R.id.cardSelectadd);
        }
    }
}
