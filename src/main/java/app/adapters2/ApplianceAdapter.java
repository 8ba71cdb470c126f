/*
 * Shows a list of Meta entries in one of two row styles chosen by listType. "appliances" rows show
 * the unit text and highlight the row at selectedPosition. "categoriesData" rows show value as a
 * label over an image loaded from name. Any other listType falls back to the plain appliance row.
 * ApplianceSelectListener and ApplianceCategoryListener read applianceListener on taps, and the
 * appliance one also writes selectedPosition and redraws the list.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.model2.Meta;
import listeners.PositionSelectListener;

public final class ApplianceAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed in, and getItemCount reads its size, so it must not be null when the list is
     * shown.
     */
    public final ArrayList<Meta> appliances;
    public final Context context;
    public final String listType;
    public final PositionSelectListener applianceListener;
    public View itemView;
    /**
     * Index of the highlighted appliance row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    public int selectedPosition = 0;

    public ApplianceAdapter(ArrayList<Meta> arrayList, Context context, String listType, PositionSelectListener positionSelectListener) {
        this.appliances = arrayList;
        this.context = context;
        this.listType = listType;
        this.applianceListener = positionSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        String str = this.listType;
        // getClass() throws NullPointerException when listType is null, before either comparison
        // runs.
        str.getClass();
        if (str.equals("appliances")) {
            itemView = LayoutInflater.from(context).inflate(R.layout.itemappliances, viewGroup, false);
            return new ApplianceViewHolder(itemView);
        } else if (str.equals("categoriesData")) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_more_catg, viewGroup, false);
            return new ApplianceViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.itemappliances, viewGroup, false);
            return new ApplianceViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ApplianceViewHolder applianceViewHolder = (ApplianceViewHolder) viewHolder;
        Meta meta = this.appliances.get(position);
        context.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit();
        String str = this.listType;
        str.getClass();
        if (str.equals("appliances")) {
            applianceViewHolder.nameText.setText(this.appliances.get(position).unit);
            applianceViewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            applianceViewHolder.nameText.setOnClickListener(new ApplianceSelectListener(this, position));
            // Sets the final text color: colorAccent for the row at selectedPosition and
            // colorPrimaryDark for the rest. A tap triggers a full rebind, so this runs again for
            // every row.
            applianceViewHolder.nameText.setTextColor(ContextCompat.getColor(context, this.selectedPosition == position ? R.color.colorAccent : R.color.colorPrimaryDark));
        } else if (str.equals("categoriesData")) {
            applianceViewHolder.categoryNameText.setText(this.appliances.get(position).value);
            // The name field is the image source. fit() waits until the ImageView is measured and
            // resizes to it, and centerCrop() fills those bounds and crops the overflow.
            RequestCreator request = Picasso.with(context).load(this.appliances.get(position).name);
            request.fit();
            request.centerCrop();
            request.into(applianceViewHolder.imageView);
            // Category taps only report the position; they leave selectedPosition unchanged.
            applianceViewHolder.categoryLayout.setOnClickListener(new ApplianceCategoryListener(this, position));
        } else {
            applianceViewHolder.nameText.setText(meta.unit);
        }
    }

    @Override
    public int getItemCount() {
        return this.appliances.size();
    }

    public final class ApplianceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView categoryNameText;
        public final ImageView imageView;
        public final LinearLayout categoryLayout;

        public ApplianceViewHolder(View view) {
            super(view);
            // All four ids are looked up whatever layout was inflated. findViewById returns null
            // for ids absent from that layout, so each bind branch uses only the views of its own
            // row style.
            this.nameText = view.findViewById(R.id.appliancesName);
            this.imageView = view.findViewById(R.id._MoreCatImg);
            this.categoryNameText = view.findViewById(R.id._MoreCatName);
            this.categoryLayout = view.findViewById(R.id.clickCatMoreFeaturedLay);
        }
    }
}
