/*
 * Shows a horizontal row of SearchResult tabs, each labelled with its type and state joined by a
 * space, and highlights one of them. While selectionMode is 0, every item whose city field equals
 * "1" is drawn highlighted. Once HorizontalClickListener accepts a tap, it stores the tapped index
 * in selectedPosition, sets selectionMode to 1 and rebinds, so only that index is highlighted. The
 * clickLock and lastClickTime fields live on the adapter, so all listeners it creates share one
 * debounce and one lock.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.home.BrandsCallbackAdapter;
import app.model2.SearchResult;
import compat.ColorResolver;

public final class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.HorizontalViewHolder> {
    /**
     * The caller owns this list and HorizontalClickListener reads it directly; getItemCount
     * reflects its current size, so the adapter must be notified after the list changes.
     */
    public final ArrayList<SearchResult> items;
    public final Context context;
    public final Callback callback;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View inflatedView;
    /**
     * Decides the highlight only when selectionMode is 1; it is ignored while selectionMode is 0.
     */
    public int selectedPosition = 0;
    public int selectionMode = 0; // 0 = default, 1 = clicked


    public interface Callback {

    }

    /**
     * HorizontalClickListener sets this to 1 while it handles a tap, and a task posted 1500 ms
     * later resets it to 0; all rows share it.
     */
    public int clickLock = 0;

    /**
     * Holds the elapsedRealtime of the last tap that passed the debounce; taps within 2000 ms of
     * it are dropped.
     */
    public long lastClickTime = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.horizontal_req_searchadapter, parent, false);
        return new HorizontalViewHolder(inflatedView);
    }

    @Override
    public final void onBindViewHolder(HorizontalViewHolder holder, int position) {
        SearchResult item = items.get(position);
        // Only the first row's TextView is put in the selected state, separately from the
        // highlight chosen below; holders are recycled, so the else branch has to clear the state.
        if (position == 0) {
            holder.titleText.setSelected(true);
        } else {
            holder.titleText.setSelected(false);
        }
        holder.titleText.setText(item.type +" "+item.state);
        String isSelectedInBranding = item.city;
        // A new listener on each bind captures the current position, so a recycled holder reports
        // its present row.
        holder.titleText.setOnClickListener(new HorizontalClickListener(this, position));
        // Example: with selectionMode 0, an item whose city is "1" is highlighted at any position;
        // after a tap on position 3, selectionMode is 1 and only position 3 matches. In mode 0 a
        // null city throws on equals.
        boolean condition = (selectionMode == 0)
                ? isSelectedInBranding.equals("1")
                : (selectedPosition == position);
        if (condition) {
            holder.selectionLayout.setBackgroundResource(R.drawable.round_corner_update);
            holder.titleText.setTextColor(ColorResolver.getColor(context, R.color.white));
        } else {
            holder.selectionLayout.setBackgroundResource(R.drawable.round_corner_event);
            holder.titleText.setTextColor(ColorResolver.getColor(context, R.color.black));
        }


    }

    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final LinearLayout selectionLayout;

        public HorizontalViewHolder(View view) {
            super(view);
            TextView tv_hor = view.findViewById(R.id.hori_req_registration);
            View viewLine = view.findViewById(R.id.bannerNameviewLine);
            this.titleText = tv_hor;
            this.selectionLayout = (LinearLayout) view.findViewById(R.id.tabSelected_additional);
        }
    }

    /**
     * The callback is stored under the empty Callback type; HorizontalClickListener casts it back
     * to BrandsCallbackAdapter to reach its owner.
     */
    public HorizontalAdapter(ArrayList<SearchResult> itemsP, Context contextP, BrandsCallbackAdapter paramCallback) {
        this.items = itemsP;
        this.context= contextP;
        this.callback = paramCallback;

    }

}
