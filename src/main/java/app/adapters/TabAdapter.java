/*
 * Renders SearchResult entries as tab chips in the horizontal_req_searchadapter layout and decides
 * which chip is highlighted. Highlighting starts in automatic mode, where an item whose city
 * equals "1" is marked. It switches to manual mode once TabClickListener stores a
 * selectedPosition. The click listener also debounces taps using this adapter's lastClickTime and
 * clickLock, so these public fields are state shared between the two classes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.selsatec.BrandFragmentRef;
import app.model2.SearchResult;

public final class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    /**
     * Overwritten on every inflation, so it holds only the most recently created row.
     */
    public View inflatedView;
    public final TabCallback callback;
    public final Context context;
    public final ArrayList<SearchResult> items;
    /**
     * lastClickTime and clickLock are read and written by TabClickListener to debounce and lock
     * taps.
     */
    public long lastClickTime = 0L;
    public int clickLock = 0;
    public int selectedPosition = 0;
    public int selectionMode = 0; // 0 = auto default, 1 = manual selection

    public interface TabCallback {
    }

    public TabAdapter(ArrayList<SearchResult> items, Context context, BrandFragmentRef callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context)
                .inflate(R.layout.horizontal_req_searchadapter, parent, false);
        return new TabViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        SearchResult item = items.get(position);

        // The selected state is set only on the first item's label, separately from the highlight
        // chosen below.
        holder.labelView.setSelected(position == 0);

        // The label joins type and state with a space. For example, "A" and "B" give "A B".
        String text = item.type + " " + item.state;

        holder.labelView.setText(text);

        String defaultFlag = item.city;

        holder.labelView.setOnClickListener(new TabClickListener(this, position));

        // In mode 0 an item is highlighted when its city is exactly "1", so several or none may be
        // highlighted. In mode 1 only the row at selectedPosition is highlighted.
        boolean shouldSelect = selectionMode == 0
                ? defaultFlag.equals("1")
                : selectedPosition == position;

        // Both branches set the background and the text colour so that recycled chips never keep
        // another item's highlight.
        if (shouldSelect) {
            holder.containerView.setBackgroundResource(R.drawable.round_corner_update);
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.containerView.setBackgroundResource(R.drawable.round_corner_event);
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;
        public final LinearLayout containerView;

        public TabViewHolder(View v) {
            super(v);
            labelView = v.findViewById(R.id.hori_req_registration);
            View line = v.findViewById(R.id.bannerNameviewLine);
            containerView = v.findViewById(R.id.tabSelected_additional);
        }
    }
}
