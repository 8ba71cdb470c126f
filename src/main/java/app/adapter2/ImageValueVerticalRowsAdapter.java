/*
 * Binds ServiceDetails entries into vertical rows with a title from key, a value from postcode and
 * an image loaded from label with Glide. Each of the three parts is hidden only when its field is
 * the literal text "null". An empty string still counts as present. Clicks on the row layout go to
 * an ImageValueVerticalRowsClickListener holding the bind-time position, which forwards the list
 * and that position to this adapter's listener.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.product.list.ItemSelectLogListenerH;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageValueVerticalRowsAdapter extends RecyclerView.Adapter<ImageValueVerticalRowsAdapter.ImageValueVerticalRowsHolder> {

    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;
    public final Context context;

    /**
     * The context must be an Activity, as it is cast to one for display metrics. It is kept for
     * Glide loads.
     */
    public ImageValueVerticalRowsAdapter(Context context, ArrayList<ServiceDetails> serviceDetails, ItemSelectLogListenerH itemClickListener) {

        this.context = context;
        this.items = serviceDetails;
        this.listener = itemClickListener;

        DisplayMetrics dm = new DisplayMetrics();
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public ImageValueVerticalRowsHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.imagevalueverticalrows_adapter, parent, false);

        return new ImageValueVerticalRowsHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageValueVerticalRowsHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // The comparison is with the string "null", not a null reference; a null key would throw
        // NullPointerException here.
        if (!contentItem.key.equals("null")) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(contentItem.key);
            holder.titleText.setText(contentItem.key);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        if (!contentItem.postcode.equals("null")) {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setText(contentItem.postcode);
        } else {
            holder.valueText.setVisibility(View.GONE);
        }

        // load the item's image into the view
        ImageView imageView = null;
        // Setting VISIBLE again matters for recycled rows that an earlier item hid. Glide shows
        // the placeholder while loading and if the load fails.
        if (!contentItem.label.equals("null")) {
            imageView = holder.image;
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(contentItem.label)
                    .placeholder(R.drawable.default_image_placeholder)
                    .error(R.drawable.default_image_placeholder)
                    .into(imageView);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // Each bind builds a fresh listener with the current position, so the row has to be
        // rebound after the list is reordered.
        final ImageValueVerticalRowsClickListener clickListener = new ImageValueVerticalRowsClickListener(this, position);
        holder.rowLayout.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class ImageValueVerticalRowsHolder extends RecyclerView.ViewHolder {

        public final TextView valueText;
        public final TextView titleText;
        public final ImageView image;
        public final LinearLayout rowLayout;

        /**
         * Views are found by id once per inflated row. A missing id gives null, and a wrong widget
         * type fails the cast.
         */
        public ImageValueVerticalRowsHolder(View itemView) {
            super(itemView);

            valueText = (TextView) itemView.findViewById(R.id.EdOption_value_Tv1);
            TextView secondValueText = (TextView) itemView.findViewById(R.id.EdOption_Tv2);

            titleText = (TextView) itemView.findViewById(R.id.EdOption_Tv);
            image = (ImageView) itemView.findViewById(R.id.EdOption_Img);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.verticalLineLsy);
        }
    }
}
