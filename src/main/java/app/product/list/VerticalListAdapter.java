/*
 * Binds a list of ServiceDetails into rows showing a title from key, a value from postcode and an
 * image loaded from the label URL. Each part is hidden when its field is the literal text "null".
 * The width given by ProductListAdapter makes each image a width by width square. The constructor
 * casts its context to Activity, so it works only with an Activity context.
 */
package app.product.list;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.ServiceDetails;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import app.view.ViewInflater;
import app.theme.BackgroundTinter;

public final class VerticalListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int width;
    public final ArrayList<ServiceDetails> details;

    /**
     * context must be an Activity, because the cast below throws ClassCastException otherwise. The
     * filled DisplayMetrics stays local to the constructor.
     */
    public VerticalListAdapter(final Context context, final ArrayList<ServiceDetails> details, final int width) {
        this.context = context;
        this.details = details;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.width = width;
        BackgroundTinter.fillDisplayMetrics((Activity) context, displayMetrics);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = ViewInflater.inflate(parent, R.layout.modelnewvertical_listadapter, parent, false);
        return new VerticalListViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // One row per ServiceDetails, read live from the list passed in.
        return this.details.size();
    }

    public final class VerticalListViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueText;
        public final TextView titleText;
        public final ImageView iconImage;

        public VerticalListViewHolder(final View itemView) {
            super(itemView);
            this.valueText = itemView.findViewById(R.id.EdOption_value_Tv1);
            TextView textLabelText = itemView.findViewById(R.id.EdOption_Tv2);
            this.titleText = itemView.findViewById(R.id.EdOption_Tv);
            this.iconImage = itemView.findViewById(R.id.EdOption_Img);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VerticalListViewHolder holderView = (VerticalListViewHolder) holder;
        ServiceDetails servicedetails = this.details.get(position);
        // These checks compare against the text "null", so key, postcode and label must not be
        // Java null, or equals throws.
        if (!servicedetails.key.equals("null")) {
            holderView.titleText.setVisibility(View.VISIBLE);
            holderView.titleText.setText(servicedetails.key);
        } else {
            holderView.titleText.setVisibility(View.GONE);
        }
        if (!servicedetails.postcode.equals("null")) {
            holderView.valueText.setVisibility(View.VISIBLE);
            holderView.valueText.setText(servicedetails.postcode);
        } else {
            holderView.valueText.setVisibility(View.GONE);
        }
        if (!servicedetails.label.equals("null")) {
            Log.e("diaplay_>>>", "" + this.width);
            // The icon is forced square at width pixels, for example 1060 by 1060. The
            // LinearLayout params assume the icon's parent is a LinearLayout.
            holderView.iconImage.setLayoutParams(new LinearLayout.LayoutParams(this.width, this.width));
            holderView.iconImage.setVisibility(View.VISIBLE);
            // Glide loads the label as a URL, showing enums_sorry while loading and if loading
            // fails.
            Glide.with(this.context).load(servicedetails.label).placeholder(R.drawable.enums_sorry).error(R.drawable.enums_sorry).into(holderView.iconImage);
        } else {
            holderView.iconImage.setVisibility(View.GONE);
        }

    }
}
