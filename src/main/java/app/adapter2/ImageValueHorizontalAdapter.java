/*
 * Binds ServiceDetails entries into a RecyclerView of image cards whose square image is sized from
 * a width the caller passes in. Each bind sizes the image, styles up to two value labels from the
 * item's sub-items, and shows or hides the title and image by comparing fields with the text
 * "null". It then attaches a click listener that carries the row position. The list is held by
 * reference, so changes to it appear only after the RecyclerView is told to rebind.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.product.list.ItemSelectLogListenerA;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageValueHorizontalAdapter extends RecyclerView.Adapter<ImageValueHorizontalAdapter.ImageValueHorizontalHolder> {

    /**
     * Width from the caller, in the units the layout params use; each card's image side is half of
     * it less 20.
     */
    public final int screenWidth;
    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;
    public final Context context;

    /**
     * The context must be an Activity because it is cast to one here; any other context throws
     * ClassCastException. The listener is stored as an ItemClickListener, which click handlers
     * call with the list and a position.
     */
    public ImageValueHorizontalAdapter(Context context, int width, ArrayList<ServiceDetails> serviceDetails, ItemSelectLogListenerA itemClickListener) {
        this.context = context;

        this.items = serviceDetails;
        this.listener = itemClickListener;

        DisplayMetrics dm = new DisplayMetrics();
        this.screenWidth = width;
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public ImageValueHorizontalHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.imagevaluehorizontalgrid_adapter, parent, false);
        return new ImageValueHorizontalHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageValueHorizontalHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // With a width of 1080 the side is 1080 / 2 - 20 = 520, so two cards fit across. Integer
        // division drops the half for odd widths.
        int nwidth = Integer.parseInt("" + screenWidth) / 2 - 20;
        Log.e("updatediaplay_width", nwidth + "");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nwidth, nwidth);

        holder.image.setLayoutParams(layoutParams);
        // A malformed colour or a non-numeric size below throws, and the catch prints it so the
        // title, image and click wiring that follow still run; labels styled before the failure
        // keep what was already set.
        try {
            // The first label is shown when there are sub-items, the second when there are two or more.
            if (contentItem.items != null && contentItem.items.size() > 0) {

                holder.secondValueText.setVisibility(contentItem.items.size() > 1 ? View.VISIBLE : View.GONE);
                holder.firstValueText.setVisibility(View.VISIBLE);
                // Index 0 styles the first label, and every later index reads element 1, so only
                // the first two sub-items change the display.
                for (int k = 0; k < contentItem.items.size(); k++) {
                    if (k == 0) {
                        // note and name are hex colours without the leading '#' ("FF0000" becomes
                        // "#FF0000"), value is a text size applied in sp, label "yes" means
                        // strike-through and code is the text; an empty note, name or value leaves
                        // that attribute as it was.
                        if (!contentItem.items.get(0).note.equals("")) {
                            holder.firstValueText.setBackgroundColor(Color.parseColor("#" + contentItem.items.get(0).note));
                        }
                        if (!contentItem.items.get(0).name.equals("")) {
                            holder.firstValueText.setTextColor(Color.parseColor("#" + contentItem.items.get(0).name));
                        }
                        if (!contentItem.items.get(0).value.equals("")) {
                            holder.firstValueText.setTextSize(Integer.parseInt(contentItem.items.get(0).value));
                        }
                        // The else branch clears the flag because holders are recycled, and a row
                        // struck through for an earlier item would otherwise keep the line.
                        if (contentItem.items.get(0).label.equals("yes")) {
                            holder.firstValueText.setPaintFlags(holder.firstValueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            holder.firstValueText.setPaintFlags(holder.firstValueText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        holder.firstValueText.setText(contentItem.items.get(0).code);
                    } else {
                        if (!contentItem.items.get(1).note.equals("")) {
                            holder.secondValueText.setBackgroundColor(Color.parseColor("#" + contentItem.items.get(1).note));
                        }
                        if (!contentItem.items.get(1).name.equals("")) {
                            holder.secondValueText.setTextColor(Color.parseColor("#" + contentItem.items.get(1).name));
                        }
                        if (!contentItem.items.get(1).value.equals("")) {
                            holder.secondValueText.setTextSize(Integer.parseInt(contentItem.items.get(1).value));
                        }
                        if (contentItem.items.get(1).label.equals("yes")) {
                            holder.secondValueText.setPaintFlags(holder.firstValueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            holder.secondValueText.setPaintFlags(holder.secondValueText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        holder.secondValueText.setText(contentItem.items.get(1).code);
                    }

                }

                Log.e("getOtherValues", contentItem.items.get(0).code);

            } else {
                // A null or empty sub-item list hides both labels.
                holder.firstValueText.setVisibility(View.GONE);
                holder.secondValueText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // postcode is compared with the literal text "null", not with a null reference, and that
        // text hides the title.
        if (!contentItem.postcode.equals("null")) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(contentItem.postcode);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        // load the item's image into the view
        if (!contentItem.label.equals("null")) {
            // Glide shows the placeholder while loading and the same drawable if loading fails.
            // Calling into on a recycled ImageView replaces any earlier request for it.
            ImageView imageView = holder.image;
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(contentItem.label)
                    .placeholder(R.drawable.default_image_placeholder)
                    .error(R.drawable.default_image_placeholder)
                    .into(imageView);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // A new listener is built on each bind with the current position, so the row must be
        // rebound after items are inserted before it or reordered. Clicks are taken on the layout
        // held as divider.
        final ImageValueHorizontalClickListener clickListener = new ImageValueHorizontalClickListener(this, position);
        holder.divider.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class ImageValueHorizontalHolder extends RecyclerView.ViewHolder {

        public final TextView firstValueText;
        public final TextView secondValueText;

        public final TextView titleText;
        public final ImageView image;
        public final LinearLayout divider;

        /**
         * Views are found by id once per inflated card. A missing id gives null, and a widget of
         * another type fails the cast.
         */
        public ImageValueHorizontalHolder(View itemView) {
            super(itemView);

            firstValueText = (TextView) itemView.findViewById(R.id.EdOption_value_Tv1);
            secondValueText = (TextView) itemView.findViewById(R.id.EdOption_Tv2);

            titleText = (TextView) itemView.findViewById(R.id.EdOption_Tv);
            image = (ImageView) itemView.findViewById(R.id.EdOption_Img);
            divider = (LinearLayout) itemView.findViewById(R.id.verticalLineLsy);
        }
    }
}
