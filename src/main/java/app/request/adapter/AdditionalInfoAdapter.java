/*
 * Shows InfoItem texts as selectable cards and tracks one selected row. A click stores the row in
 * selectedPosition, reports the item and redraws the list. Binding the selected row then reports
 * the same item to the SecondaryRequestCallback again, so the callback can fire more than once for
 * one selection.
 */
package app.request.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.myRequeste.SecondaryRequestCallback;

import recent.InfoItem;
import app.view.ViewInflater;

import java.util.ArrayList;

public final class AdditionalInfoAdapter extends RecyclerView.Adapter {
    public final ArrayList<InfoItem> items;
    public final AdditionalInfoAdapter.SelectionCallback listener;
    /**
     * Index of the chosen row; it is not adjusted when items are added or removed.
     */
    public int selectedPosition;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdditionalInfoHolder vh = (AdditionalInfoHolder) holder;
        final InfoItem item = this.items.get(position);
        vh.areaText.setText(item.text);
        // A new listener on each bind captures this position and item, so a reused holder reports
        // the row it currently shows.
        vh.cardLayout.setOnClickListener(new SelectClickListener(this, position, item));
        // The selected row reports its item again whenever it is bound
        if (this.selectedPosition == position) {
            ((SecondaryRequestCallback) this.listener).onResponse(item);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.additional_info_data_adapter, parent, false);
        return new AdditionalInfoAdapter.AdditionalInfoHolder(itemView);
    }

    public AdditionalInfoAdapter(ArrayList items, SecondaryRequestCallback listener) {
        super();
        new ArrayList<>();
        this.items = items;
        this.listener = listener;
        // -1 matches no position, so no row reports an item until a card is clicked.
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class AdditionalInfoHolder extends RecyclerView.ViewHolder {
        public final TextView areaText;
        public final LinearLayout cardLayout;

        public AdditionalInfoHolder(View itemView) {
            super(itemView);
            this.areaText = (TextView) itemView.findViewById(R.id.area_tv);
            this.cardLayout = (LinearLayout) itemView.findViewById(R.id.cardSelectadd);
        }
    }

    public interface SelectionCallback {
    }
}
