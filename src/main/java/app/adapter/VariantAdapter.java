/*
 * Binds each variant's cover, label, price line, stock text and cart count into a row built
 * entirely in code, and wires the plus and minus buttons to the VariantInterface listener. The
 * adapter keeps no count of its own: the count is re-read from subtitle on every bind. A click
 * therefore changes nothing on screen until the list is updated and the row is bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almelor.onedios.modals.VariantInterface;

import java.util.ArrayList;

import app.model2.ServiceDetails;

/**
 * Rows of the variants panel. Each ServiceDetails carries the variant as the listeners fill it:
 * brand the cover, note the label, title the discounted price, priority the original price,
 * category the discount, subtitle the cart count and detail the inventory label.
 */
public final class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.VariantHolder> {
    public final Context context;
    public final ArrayList<ServiceDetails> items;
    public final VariantInterface listener;

    public VariantAdapter(Context context, ArrayList<ServiceDetails> items, VariantInterface listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public VariantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariantHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(VariantHolder holder, final int position) {
        ServiceDetails item = items.get(position);
        Glide.with(context).load(item.brand).into(holder.cover);
        holder.label.setText(item.note);
        // The discounted price, original price and discount are joined with single spaces into one
        // TextView.
        holder.price.setText(item.title + " " + item.priority + " " + item.category);
        holder.stock.setText(item.detail);
        // Captured as final so the minus handler works from the count shown at bind time.
        final int count = parseCount(item.subtitle);
        holder.count.setText(String.valueOf(count));
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the list and the position, with no count, unlike the decrease call.
                listener.onQuantityIncrease(position, items);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the count already reduced by one, so a shown 3 sends 2.
                listener.onQuantityDecrease(position, items, count - 1);
            }
        });
    }

    /**
     * Reads the cart count text. Non-numeric or null text counts as 0, because Integer.parseInt
     * throws NumberFormatException for both.
     */
    static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class VariantHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView label, price, stock, minus, count, plus;

        /**
         * The views are added in a fixed order, which a LinearLayout (horizontal by default) lays
         * out left to right: cover, label, price, stock, minus, count, plus.
         */
        public VariantHolder(LinearLayout row) {
            super(row);
            Context c = row.getContext();
            cover = new ImageView(c);
            label = new TextView(c);
            price = new TextView(c);
            stock = new TextView(c);
            minus = new TextView(c);
            count = new TextView(c);
            plus = new TextView(c);
            minus.setText("-");
            plus.setText("+");
            View[] views = {cover, label, price, stock, minus, count, plus};
            for (View v : views) {
                row.addView(v);
            }
        }
    }
}
