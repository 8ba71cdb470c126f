/*
 * Binds ProductItem records into rows of the myrequests_adapter layout, the way PaymentAdapter
 * does, but adds a date field and a second details layout that shares the row background. Each row
 * gets a Picasso cover image, optional custom colours from the item, and eight text fields that
 * show only when their value is non-empty. A tap on the main details layout goes to
 * RequestClickListener, which reaches the owning fragment through the ListCallbackAdapter passed
 * in here. The second layout gets no listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.home.ListCallbackAdapter;
import app.model.ProductItem;
import app.search.listeners.AppHelpers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    public final Context context;
    public final ArrayList<ProductItem> items;
    /**
     * Holds the ListCallbackAdapter from the constructor under the empty Callback type;
     * RequestClickListener casts it back to read owner.
     */
    public final Callback callback;

    public RequestAdapter(Context context, ArrayList<ProductItem> items, ListCallbackAdapter callback){
        this.context= context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.myrequests_adapter, viewGroup, false);
        return new RequestViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RequestViewHolder holder, final int i) {
        ProductItem item = this.items.get(i);
        // Item colours are stored without the #; for example, a textColor of "333333" becomes
        // "#333333" for Color.parseColor. Both strings are built even when a field is empty, but
        // they are only used after the empty checks below.
        String bgColor = "#"+item.backgroundColor;
        String textColor = "#"+item.textColor;
        Log.e("Custom_text_color",bgColor+"--"+textColor);
        // A custom text colour applies only to name, status, number and model. Otherwise black is
        // set, so a recycled row loses the previous item's colour. An invalid non-empty hex value
        // makes parseColor throw and stops the bind.
        if (!item.textColor.equals("")) {
            holder.nameText.setTextColor(Color.parseColor(textColor));
            holder.statusText.setTextColor(Color.parseColor(textColor));
            holder.numberText.setTextColor(Color.parseColor(textColor));
            holder.modelText.setTextColor(Color.parseColor(textColor));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            holder.numberText.setTextColor(context.getResources().getColor(R.color.black));
            holder.modelText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The description colours come from nested applyTextColor calls. The first call gets
        // descriptionOneText, green_dark and gray. Its result goes into the second call with
        // descriptionTwoText and Red_color, and the second result colours descriptionThreeText.
        // The date text is not part of this chain.
        holder.descriptionThreeText.setTextColor(AppHelpers.applyTextColor(holder.descriptionTwoText, AppHelpers.applyTextColor(holder.descriptionOneText, context.getResources().getColor(R.color.green_dark), context, R.color.gray), context, R.color.Red_color));
        // Both layouts get the same background, the item's colour or white when that is empty, so
        // the row reads as one block and a recycled row is reset.
        if (!item.backgroundColor.equals("")) {
            holder.detailsLayout.setBackgroundColor(Color.parseColor(bgColor));
            holder.extraDetailsLayout.setBackgroundColor(Color.parseColor(bgColor));
        } else {
            holder.detailsLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.extraDetailsLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // If building or starting the Picasso request throws, the placeholder is set instead; this
        // does not cover failures that occur later while the image downloads.
        try {
            RequestCreator request = Picasso
                    .with(this.context)
                    .load(item.imageUrl);
            request.centerCrop();
            request.into(holder.coverImage);
        }
        catch (Exception ex){
            holder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }


        // Each text field is shown with its value when non-empty and set to GONE otherwise.
        // Setting both states matters because holders are recycled, and any null field throws on
        // equals.
        if (!item.name.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.name);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
        if (!item.status.equals("")) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.status);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
        if (!item.number.equals("")) {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.numberText.setText(item.number);
        } else {
            holder.numberText.setVisibility(View.GONE);
        }
        if (!item.model.equals("")) {
            holder.modelText.setVisibility(View.VISIBLE);
            holder.modelText.setText(item.model);
        } else {
            holder.modelText.setVisibility(View.GONE);
        }
        // Only this adapter binds a date field, and it follows the same show-or-hide rule.
        if (!item.date.equals("")) {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(item.date);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }
        if (!item.descriptionOne.equals("")) {
            holder.descriptionOneText.setVisibility(View.VISIBLE);
            holder.descriptionOneText.setText(item.descriptionOne);
        } else {
            holder.descriptionOneText.setVisibility(View.GONE);
        }
        if (!item.descriptionTwo.equals("")) {
            holder.descriptionTwoText.setVisibility(View.VISIBLE);
            holder.descriptionTwoText.setText(item.descriptionTwo);
        } else {
            holder.descriptionTwoText.setVisibility(View.GONE);
        }
        if (!item.descriptionThree.equals("")) {
            holder.descriptionThreeText.setVisibility(View.VISIBLE);
            holder.descriptionThreeText.setText(item.descriptionThree);
        } else {
            holder.descriptionThreeText.setVisibility(View.GONE);
        }
        // Only detailsLayout gets a listener, which carries the index bound here.
        holder.detailsLayout.setOnClickListener(new RequestClickListener(this,i));
    }


    public interface Callback {
    }

    /**
     * Caches a row's views when the holder is created; extraDetailsLayout is kept only so its
     * background can be coloured.
     */
    public final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout detailsLayout;
        public final LinearLayout extraDetailsLayout;
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView numberText;
        public final TextView modelText;
        public final TextView descriptionOneText;
        public final TextView dateText;
        public final TextView descriptionTwoText;
        public final TextView descriptionThreeText;

        public RequestViewHolder(View view) {
            super(view);
            TextView tv_hor = view.findViewById(R.id.hori_req_registration);
            TextView tv_product_name = view.findViewById(R.id.tv_prdName_reg_req);
            View viewLine = view.findViewById(R.id.bannerNameviewLine);
            this.detailsLayout = view.findViewById(R.id.requestDetailsClick);
            this.extraDetailsLayout = view.findViewById(R.id.requestDetailsClick1);
            ImageView brands_Image = view.findViewById(R.id.brands_Image);
            this.coverImage = view.findViewById(R.id.custom_cover);
            this.nameText = view.findViewById(R.id.custom_name);
            this.statusText = view.findViewById(R.id.custom_status);
            this.numberText = view.findViewById(R.id.custom_no);
            this.modelText = view.findViewById(R.id.custom_model);
            this.descriptionOneText = view.findViewById(R.id.custom_desc_one);
            this.dateText = view.findViewById(R.id.Custom_date);
            this.descriptionTwoText = view.findViewById(R.id.custom_desc_two);
            this.descriptionThreeText = view.findViewById(R.id.custom_desc_three);



        }
    }

}
