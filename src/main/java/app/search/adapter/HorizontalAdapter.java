/*
 * Shows a horizontal strip of tabs, each labelled with an item's type and title, and marks one tab
 * with a visible marker and black text while the others get a hidden marker and gray text.
 * Selection has two modes: at first, a row counts as selected when its city field equals "1", so
 * the data decides; after a tap, HorizontalClickListener switches to mode 1 and selectedPosition
 * decides. The clickLocked and lastClickTime fields are state that HorizontalClickListener reads
 * and writes to drop repeated taps.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;
import app.search.listeners.HomePageCallbackHolder;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class HorizontalAdapter extends RecyclerView.Adapter {
    public View inflatedView;
    public final ArrayList<SearchResult> items;
    public final Context context;
    /**
     * Filled from a HomePageCallbackHolder, which HorizontalClickListener casts back to reach the
     * activity.
     */
    public final HorizontalCallback callback;

    public int selectionMode = 0;  // 0 default mode (city == 1), 1 user selection mode
    /**
     * Ignored while selectionMode is 0, so its default of 0 does not mark the first row by itself.
     */
    public int selectedPosition = 0;
    public int clickLocked = 0;  // prevent rapid click duplicates
    /**
     * Elapsed-realtime milliseconds of the last accepted tap; a start value of 0 lets the first
     * tap pass, because that clock counts from boot.
     */
    public long lastClickTime = 0;
    public HorizontalAdapter(ArrayList<SearchResult> items, Context context, HomePageCallbackHolder callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    public interface HorizontalCallback { }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.horizontal_req_searchadapter, parent, false);
        return new HorizontalViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
        SearchResult item = items.get(position);
        // Joins type and title with one space, so type "Shoes" and title "Sale" give "Shoes Sale".
        String label = item.type + " " + item.title;
        viewHolder.titleView.setText(label);
        String city = item.city;

        // Only the title text view responds to taps, not the whole row.
        viewHolder.titleView.setOnClickListener(new HorizontalClickListener(this,position));

        boolean isSelected = false;
        if (selectionMode == 0) {
            // In data mode, city must not be null, and every row whose city is "1" is marked, so
            // more than one tab can show as selected at once.
            isSelected = city.equals("1");
        } else {
            // After a tap, exactly one row matches selectedPosition.
            isSelected = (selectedPosition == position);
        }

        if (isSelected) {
            viewHolder.markerView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setTextColor(
                    ContextCompat.getColor(context, R.color.black));
        } else {
            // INVISIBLE keeps the marker's layout space, so tab sizes do not shift when the
            // selection moves.
            viewHolder.markerView.setVisibility(View.INVISIBLE);
            viewHolder.titleView.setTextColor(
                    ContextCompat.getColor(context, R.color.GrayCloud));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View markerView;


        public HorizontalViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.hori_req_registration);
            markerView = itemView.findViewById(R.id.bannerNameviewLine);
            LinearLayout tabSelected = itemView.findViewById(R.id.tabSelected_additional);
        }
    }
}
