/*
 * Lists dealer search results as rows showing a name and a joined address line, and tracks one
 * selected row. Each bind attaches a DealerClickListener carrying the row position. That listener
 * sets selectedPosition, reports the item through DealerSelectListener and redraws all rows, which
 * is how the highlight background moves from the old row to the new one.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.model2.SearchResult;

import com.almelor.onedios.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class DealerAdapter extends RecyclerView.Adapter<DealerAdapter.DealerViewHolder> {
    public final DealerSelectListener listener;
    public final Context context;
    public final ArrayList<SearchResult> items;
    public View inflatedView;
    /**
     * -1 means no dealer is selected yet, so no row matches it.
     */
    public int selectedPosition = -1;

    public DealerAdapter(@NotNull ArrayList<SearchResult> items, @NotNull BaseActivity context,
                         @NotNull DealerSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public DealerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_locate_dealer, parent, false);
        return new DealerViewHolder(inflatedView);
    }

    public void onBindViewHolder(@NonNull DealerViewHolder holder, int position) {
        SearchResult item = items.get(position);
        holder.dealerNameText.setText(item.type);
        // Joins six fields in a fixed order. City A, zip B, tag C, email D, country E and image F
        // give "A, B, C, D - E, F", and a null field appears as the text "null".
        String address = item.city + ", " + item.zipCode + ", " + item.tag + ", " + item.email + " - " + item.country + ", " + item.image;
        holder.dealerAddressText.setText(address);
        holder.backgroundLayout.setOnClickListener(new DealerClickListener(this, position));
        // Both backgrounds are set explicitly so a recycled holder does not keep the previous
        // row's highlight.
        int background = (selectedPosition == position) ? R.drawable.ratinbackgroundyello : R.drawable.rectangular_shape_light_greywith_stroke_orange;
        holder.backgroundLayout.setBackgroundResource(background);
    }

    public int getItemCount() {
        return items.size();
    }

    public interface DealerSelectListener {
        void onDealerSelected(SearchResult item);
    }

    public final class DealerViewHolder extends RecyclerView.ViewHolder {
        public final TextView dealerNameText;
        public final TextView dealerAddressText;
        public final LinearLayout backgroundLayout;

        public DealerViewHolder(@NotNull View itemView) {
            super(itemView);
            this.dealerNameText = itemView.findViewById(R.id.dealerName);
            dealerAddressText = itemView.findViewById(R.id.dealerAddress);
            LinearLayout selectLocationLayout = itemView.findViewById(R.id.selectDealerLoc);
            this.backgroundLayout = itemView.findViewById(R.id.backgroudBorderLocate);
        }
    }
}
