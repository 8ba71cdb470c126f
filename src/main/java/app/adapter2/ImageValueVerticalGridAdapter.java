/*
 * Binds ServiceDetails entries into grid cells: key fills the title, postcode the value text, and
 * label is loaded as an image with Glide. Title and value are hidden when their field is an empty
 * string, but the image is hidden only when label is the text "null", so the checks use different
 * sentinels. Each bind attaches a KeyValueHorizontalClickListener carrying the row position, and
 * it reports clicks through this adapter's listener.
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
import app.product.list.ItemSelectLogListenerJ;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageValueVerticalGridAdapter extends RecyclerView.Adapter<ImageValueVerticalGridAdapter.ImageValueVerticalGridHolder> {

    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;
    public final Context context;

    /**
     * The context must be an Activity, since it is cast to one. It is also kept for Glide loads.
     */
    public ImageValueVerticalGridAdapter(Context context, ArrayList<ServiceDetails> serviceDetails, ItemSelectLogListenerJ itemClickListener) {

        this.context = context;
        this.items = serviceDetails;
        this.listener = itemClickListener;

        DisplayMetrics dm = new DisplayMetrics();
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public ImageValueVerticalGridHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.imagevalueverticalgrid_adapter, parent, false);

        return new ImageValueVerticalGridHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageValueVerticalGridHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // Both branches set visibility because recycled holders keep the state left by their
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
        // The one-element array only holds the target view for the Glide call. The placeholder
        // shows while loading and if the load fails, and into replaces any earlier request on a
        // recycled view.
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

        // The position is captured at bind time, so the cell must be rebound when items move.
        // Clicks are taken on rowLayout.
        final KeyValueHorizontalClickListener clickListener = new KeyValueHorizontalClickListener(this, position);
        holder.rowLayout.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class ImageValueVerticalGridHolder extends RecyclerView.ViewHolder {

        public final TextView valueText;
        public final TextView titleText;
        public final ImageView image;
        public final LinearLayout rowLayout;

        /**
         * Views are found by id once per inflated cell. A missing id yields null, and a different
         * widget type fails the cast.
         */
        public ImageValueVerticalGridHolder(View itemView) {
            super(itemView);

            valueText = (TextView) itemView.findViewById(R.id.EdOption_value_Tv1);
            TextView secondValueText = (TextView) itemView.findViewById(R.id.EdOption_Tv2);

            titleText = (TextView) itemView.findViewById(R.id.EdOption_Tv);
            image = (ImageView) itemView.findViewById(R.id.EdOption_Img);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.verticalLineLsy);
        }
    }
}
