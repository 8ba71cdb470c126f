/*
 * Shows a strip of SearchResult tabs in one of three styles chosen by the type string:
 * "MyproductDetailFragment", "Tab" or "RequestResistration". onCreateViewHolder inflates the
 * layout for that style, and onBindViewHolder sets each tab's text, click handler and selected
 * look. The highlight comes from selectedIndex, except that "Tab" and "RequestResistration" use
 * each item's city being "1" until the first click sets selectionMode to 1. TabChangeClick,
 * TabSelectClick and TabItemClick report the tapped item to TabSelectListener, store its index and
 * redraw every row.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    public final Context context;
    public final ArrayList<SearchResult> items;
    public final TabSelectListener listener;
    public final String type;
    /**
     * Starts at 0, so the "MyproductDetailFragment" style shows the first tab as selected before
     * any click.
     */
    public int selectedIndex = 0;
    // 0 until an item is clicked; then the selection follows selectedIndex
    public int selectionMode = 0;

    /**
     * Holds the most recently inflated row view; each new holder is built from it.
     */
    public View itemView;

    // ========== CALLBACK INTERFACES ==========

    public interface TabSelectListener {
        void onSelect(SearchResult item, int index);
    }

    public TabAdapter(ArrayList<SearchResult> items,
                      Context context,
                      TabSelectListener listener,
                      String type) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Only these three type strings inflate a layout, so type must be one of them.
        switch (type) {
            case "MyproductDetailFragment":
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_horizontal_req_resistration, parent, false);
                break;
            case "Tab":
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_tab_view, parent, false);
                break;
            case "RequestResistration":
                itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_horizontal_req_resistration, parent, false);
                break;
        }
        return new TabViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull TabViewHolder holder, final int pos) {
        final TabViewHolder holder2 = holder;
        SearchResult item = items.get(pos);

        // Handle different viewtypes
        switch (type) {
            // This style always selects by selectedIndex and never reads selectionMode or city.
            case "MyproductDetailFragment":
                holder2.hori_req_registration.setText(item.title);
                holder2.bannerNameviewLine.setVisibility(View.VISIBLE);

                holder2.hori_req_registration.setOnClickListener(new TabChangeClick(this, pos));
                holder2.hori_req_registration.setTextColor(
                        (selectedIndex == pos) ? ContextCompat.getColor(context, R.color.black) :
                                ContextCompat.getColor(context, R.color.GrayCloud)
                );
                holder2.bannerNameviewLine.setVisibility(
                        (selectedIndex == pos) ? View.VISIBLE : View.GONE
                );
                break;

            case "Tab":
                holder2.hori_req_registration.setText(item.type);

                String selected = item.city;
                holder2.hori_req_registration.setOnClickListener(new TabSelectClick(this, pos));

                // Example: before any click, every item whose city is "1" is highlighted, possibly
                // several at once; after tapping index 2, selectionMode is 1 and only index 2 is
                // highlighted. city must be non-null while selectionMode is 0.
                boolean isSelected = selectionMode == 0 ?
                        selected.equals("1") :
                        (selectedIndex == pos);

                holder2.tabSelected_additional.setBackgroundResource(
                        isSelected ? R.drawable.rectangular_shape_orange : R.drawable.bg_activate_prd
                );
                holder2.hori_req_registration.setTextColor(
                        isSelected ? ContextCompat.getColor(context, R.color.white) :
                                ContextCompat.getColor(context, R.color.GrayCloud)
                );
                break;

            case "RequestResistration":
                holder2.hori_req_registration.setText(item.type);

                String selected2 = item.city;
                holder2.hori_req_registration.setOnClickListener(new TabItemClick(this, pos));

                boolean isSelected2 = selectionMode == 0 ?
                        selected2.equals("1") :
                        (selectedIndex == pos);

                // INVISIBLE keeps the underline's space, so tab text does not shift as the
                // selection moves.
                holder2.bannerNameviewLine.setVisibility(
                        isSelected2 ? View.VISIBLE : View.INVISIBLE
                );
                holder2.hori_req_registration.setTextColor(
                        isSelected2 ? ContextCompat.getColor(context, R.color.black) :
                                ContextCompat.getColor(context, R.color.GrayCloud)
                );
                break;
        }
    }

    // ========== VIEW HOLDER ==========
    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TextView hori_req_registration;
        public final View bannerNameviewLine;
        public final LinearLayout tabSelected_additional;

        TabViewHolder(View v) {
            super(v);
            hori_req_registration = v.findViewById(R.id.hori_req_registration);
            bannerNameviewLine = v.findViewById(R.id.bannerNameviewLine);
            tabSelected_additional = v.findViewById(R.id.tabSelected_additional);
        }
    }
}
