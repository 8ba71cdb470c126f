/*
 * Binds ServiceDetails entries into horizontal key/value rows: key fills the title, postcode the
 * value, and label is loaded as an image with Glide. Title and value are hidden for an empty
 * string, while the image is hidden only when label is the text "null". Each bind sets an
 * ImageValueVerticalClickListener with the row position on the RelativeLayout row, so a click
 * reports this adapter's list and that position to its listener.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.product.list.ItemSelectLogListenerD;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class KeyValueHorizontalAdapter extends RecyclerView.Adapter<KeyValueHorizontalAdapter.KeyValueHorizontalHolder> {

    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;
    public final Context context;

    /**
     * The context must be an Activity because of the cast below. It is also stored for Glide.
     */
    public KeyValueHorizontalAdapter(Context context, ArrayList<ServiceDetails> serviceDetails, ItemSelectLogListenerD itemClickListener) {

        this.context = context;
        this.items = serviceDetails;
        this.listener = itemClickListener;

        DisplayMetrics dm = new DisplayMetrics();
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public KeyValueHorizontalHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.keyvaluehorizontal_adapter, parent, false);

        return new KeyValueHorizontalHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyValueHorizontalHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // Visibility is set in both branches so a recycled holder does not keep the state of the
        // previous item.
        if (!contentItem.key.equals("")) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(contentItem.key);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        if (!contentItem.postcode.equals("")) {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setText(contentItem.postcode);
        } else {
            holder.valueText.setVisibility(View.GONE);
        }
        // load the item's image into the view
        final ImageView[] imageView = {null};
        // The one-element array only holds the target for the Glide call. into replaces any
        // pending load on a recycled view, and the placeholder covers both loading and failure.
        if (!contentItem.label.equals("null")) {
            imageView[0] = holder.image;
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(contentItem.label)
                    .placeholder(R.drawable.default_image_placeholder)
                    .error(R.drawable.default_image_placeholder)
                    .into(imageView[0]);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // The position is fixed when the row is bound, so the row must be rebound after the list
        // changes.
        final ImageValueVerticalClickListener clickListener = new ImageValueVerticalClickListener(this, position);
        holder.rowLayout.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class KeyValueHorizontalHolder extends RecyclerView.ViewHolder {

        public final TextView valueText;
        public final TextView titleText;
        public final ImageView image;
        public final RelativeLayout rowLayout;

        /**
         * rowLayout is cast to RelativeLayout, so the view with id verticalLineLsy in this layout
         * must be one.
         */
        public KeyValueHorizontalHolder(View itemView) {
            super(itemView);

            valueText = (TextView) itemView.findViewById(R.id.EdOption_value_Tv1);
            TextView secondValueText = (TextView) itemView.findViewById(R.id.EdOption_Tv2);

            titleText = (TextView) itemView.findViewById(R.id.EdOption_Tv);
            image = (ImageView) itemView.findViewById(R.id.EdOption_Img);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.verticalLineLsy);
        }
    }
}
