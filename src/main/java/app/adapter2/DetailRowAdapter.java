/*
 * Binds one product-detail section's rows into three views built in code: image, name and value.
 * Subclasses choose only two things through the constructor: whether images load, and which
 * section cover backs rows without their own image. All binding and click handling lives in this
 * class.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model2.ServiceDetails;
import m4.ItemClickListener;

/**
 * Rows of one product-detail section. Each ServiceDetails shows its name (key) and value
 * (postcode), and with images its cover (label, or the section cover when the row has none).
 * A tap hands the whole list and the position to the listener.
 */
public class DetailRowAdapter extends RecyclerView.Adapter<DetailRowAdapter.RowHolder> {
    public final Context context;
    public final ArrayList<ServiceDetails> items;
    public final ItemClickListener listener;
    /**
     * When false, the image view is still added to each row, but nothing is ever loaded into it.
     */
    public final boolean withImage;
    public final String sectionCover;

    public DetailRowAdapter(Context context, ArrayList<ServiceDetails> items, ItemClickListener listener, boolean withImage, String sectionCover) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.withImage = withImage;
        this.sectionCover = sectionCover;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, final int position) {
        ServiceDetails item = items.get(position);
        holder.name.setText(item.key);
        holder.value.setText(item.postcode);
        if (withImage) {
            // The row's own label wins. A null or empty label falls back to the section cover,
            // which may itself be null if a subclass passes none.
            String cover = item.label == null || item.label.isEmpty() ? sectionCover : item.label;
            Glide.with(context).load(cover).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and hands over the live list, so the
                // listener can read the row itself.
                listener.onSelect(items, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, value;

        /**
         * The views are added in image, name, value order, which sets their order on screen.
         */
        public RowHolder(LinearLayout row) {
            super(row);
            image = new ImageView(row.getContext());
            name = new TextView(row.getContext());
            value = new TextView(row.getContext());
            row.addView(image);
            row.addView(name);
            row.addView(value);
        }
    }
}
