/*
 * Binds OptionItem providers into selectprovider_adapter rows in one of two layouts chosen by
 * type: "0" shows the compact layout, and any other value shows the detailed one with address,
 * ratings, label and two action buttons. Both modes show the cover image and a brand-and-rating
 * strip whose parts appear only for a non-empty brandUrl or ratingUrl. Each clickable view gets
 * its own OnClickListener class holding this adapter and the row position. Those classes read
 * items and one of the three callback fields, which the constructor sets to the same
 * SelectProviderRequestListener.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemSelectListener;
import app.model.OptionItem;

import com.bumptech.glide.Glide;
import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

import java.util.ArrayList;

public final class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    /**
     * BrandLinkClick reads detailCallback and ProviderCallClick reads callback.
     * ProviderDetailClick, ProviderRequestClick and ProviderWebClick read actionCallback. All
     * three fields hold the same object.
     */
    public final ItemSelectListener detailCallback;
    public final ItemSelectListener callback;
    public final ItemSelectListener actionCallback;
    public final Context context;
    public final ArrayList<OptionItem> items;
    /**
     * Compared with "0" on every bind, so it must be non-null.
     */
    public final String type;

    public ProviderAdapter(ArrayList<OptionItem> items,
                           String type,
                           Context context,
                           SelectProviderRequestListener listener) {
        this.items = items;
        this.context = context;
        this.callback = listener;
        this.detailCallback = listener;
        this.actionCallback = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProviderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.selectprovider_adapter, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull ProviderViewHolder holder, final int pos) {
        final ProviderViewHolder holder2 = holder;
        OptionItem item = items.get(pos);

        // Example: with type "0", LL_Type2_Main is hidden, and its texts, Call_Me and View_Details
        // are never filled or given listeners; only the cover, the strip and their handlers are
        // set.
        if (type.equals("0")) {
            holder2.LL_type1Main.setVisibility(View.VISIBLE);
            holder2.LL_Type2_Main.setVisibility(View.GONE);
        } else {
            holder2.LL_type1Main.setVisibility(View.GONE);
            holder2.LL_Type2_Main.setVisibility(View.VISIBLE);
            holder2.Locationvalue.setText(item.address);
            holder2.rating_count.setText(item.ratingCount);
            holder2.rating.setText(item.rating);
            holder2.TVlabel.setText(item.label);
            holder2.Call_Me.setText(item.buttonOneTitle);
            holder2.View_Details.setText(item.buttonTwoTitle);
            // The detailed layout gets cover here. It is loaded again below into
            // selectReqType_imge1 in both modes.
            Glide.with(context)
                    .load(item.cover)
                    .placeholder(R.drawable.default_image_placeholder)
                    .error(R.drawable.default_image_placeholder)
                    .into(holder2.serveP_Label1);
            holder2.LL_Type2_Main.setOnClickListener(new ProductSelectClickListener(this, pos));
            // Call_Me opens buttonOneUrl and View_Details opens buttonTwoUrl. Both go through the
            // activity's clickCount gate.
            holder2.Call_Me.setOnClickListener(new ProviderRequestClick(this, pos));
            holder2.View_Details.setOnClickListener(new ProviderDetailClick(this, pos));
        }

        // Runs in both modes. The placeholder shows while the cover loads and remains if the load
        // fails.
        Glide.with(context)
                .load(item.cover)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder)
                .into(holder2.selectReqType_imge1);

        // brandUrl and ratingUrl must be non-null, and an empty string means no link. Both empty
        // hides the whole strip. For example, brandUrl "" with ratingUrl set shows only the rating
        // part.
        if (item.brandUrl.equals("") && item.ratingUrl.equals("")) {
            holder2.LL_ratingwithbrand.setVisibility(View.GONE);
        } else {
            holder2.LL_ratingwithbrand.setVisibility(View.VISIBLE);

            // Only the brand label is tied to brandUrl. The rating part below depends on ratingUrl
            // alone.
            if (item.brandUrl.equals("")) {
                holder2.serveP_Label.setVisibility(View.GONE);
                holder2.LLserveP_LabelUrl.setVisibility(View.GONE);
            } else {
                holder2.LLserveP_LabelUrl.setVisibility(View.VISIBLE);
                holder2.serveP_Label.setVisibility(View.VISIBLE);
                holder2.serveP_Label.setText(item.label);
            }

            if (item.ratingUrl.equals("")) {
                holder2.LL_ratingurlvalue.setVisibility(View.GONE);
            } else {
                holder2.LL_ratingurlvalue.setVisibility(View.VISIBLE);
                holder2.serveP_RatingText.setText(item.ratingCount);
                holder2.serveP_RatingText1.setText(item.rating);
            }
        }

        // A tap on the cover goes to ProviderCallClick, which calls handleSubmit directly without
        // the tabIndex gate that the other handlers here share.
        holder2.selectReqType_imge1.setOnClickListener(new ProviderCallClick(this, pos));
        // The rating text opens ratingUrl and the brand label opens brandUrl, matching the
        // visibility rules above.
        holder2.serveP_RatingText.setOnClickListener(new ProviderWebClick(this, pos));
        // These listeners are attached even when the strip parts are GONE, and a GONE view
        // receives no taps.
        holder2.serveP_Label.setOnClickListener(new BrandLinkClick(this, pos));
    }

    // ========== VIEW HOLDER ==========

    public final class ProviderViewHolder extends RecyclerView.ViewHolder {
        public final TextView serveP_Label;
        public final TextView serveP_RatingText1;
        public final TextView serveP_RatingText;
        public final TextView rating_count;
        public final TextView rating;
        public final TextView Locationvalue;
        public final TextView TVlabel;
        public final TextView Call_Me;
        public final TextView View_Details;
        public final LinearLayout LL_ratingurlvalue;
        public final LinearLayout LLserveP_LabelUrl;
        public final LinearLayout LL_ratingwithbrand;
        public final LinearLayout LL_Type2_Main;
        public final LinearLayout LL_type1Main;
        public final ImageView selectReqType_imge1;
        final ImageView serveP_Image;
        public final ImageView serveP_Label1;

        /**
         * Note that TVlabel is bound to the id TV_label.
         */
        ProviderViewHolder(View v) {
            super(v);
            selectReqType_imge1 = v.findViewById(R.id.selectReqType_imge1);
            serveP_Image = v.findViewById(R.id.serveP_Image);
            serveP_Label = v.findViewById(R.id.serveP_Label);
            serveP_RatingText = v.findViewById(R.id.serveP_RatingText);
            serveP_RatingText1 = v.findViewById(R.id.serveP_RatingText1);
            LL_ratingurlvalue = v.findViewById(R.id.LL_ratingurlvalue);
            LLserveP_LabelUrl = v.findViewById(R.id.LLserveP_LabelUrl);
            LL_ratingwithbrand = v.findViewById(R.id.LL_ratingwithbrand);
            LL_Type2_Main = v.findViewById(R.id.LL_Type2_Main);
            LL_type1Main = v.findViewById(R.id.LL_type1Main);
            Locationvalue = v.findViewById(R.id.Locationvalue);
            rating_count = v.findViewById(R.id.rating_count);
            rating = v.findViewById(R.id.rating);
            // Each view is looked up once per inflated row, so rebinding a recycled row repeats no
            // lookups.
            TVlabel = v.findViewById(R.id.TV_label);
            serveP_Label1 = v.findViewById(R.id.serveP_Label1);
            Call_Me = v.findViewById(R.id.Call_Me);
            View_Details = v.findViewById(R.id.View_Details);
        }
    }
}
