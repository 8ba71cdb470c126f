/*
 * Binds ListItem records to subscription rows in a RecyclerView. Each row is inflated from
 * subscriptions_adapter and held by a SubscriptionViewHolder. Every bind colors the row, fills its
 * image and texts, and attaches a SubscriptionClickListener carrying the position. The same
 * itemLayout view takes both the background color and the tap. A tap reports back through the
 * PriceFragmentRef callback, which the listener casts from callback.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.selsatec.PriceFragmentRef;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.search.listeners.AppHelpers;
import app.items.ListItem;

public final class SubscriptionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Always the PriceFragmentRef passed in, so that type must implement SubscriptionsCallback.
     */
    public final SubscriptionsCallback callback;
    /**
     * The caller's list, kept by reference. SubscriptionClickListener reads it by index when a row
     * is tapped.
     */
    public final ArrayList<ListItem> items;

    public interface SubscriptionsCallback {}

    public SubscriptionsAdapter(final Context context, final ArrayList<ListItem> items,
                                final PriceFragmentRef rootFragmentRef){
        this.context = context;
        this.callback = rootFragmentRef;
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false so RecyclerView can attach the row itself, while the parent still
        // supplies layout params.
        final View inflatedView = LayoutInflater.from(context).
                inflate(R.layout.subscriptions_adapter, recyclerView,
                        false);
        return new SubscriptionViewHolder(inflatedView);
    }
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawRef, int i) {
        SubscriptionViewHolder recordViewHolder = (SubscriptionViewHolder)rawRef;
        // The bound index goes to the listener, which looks the item up again when tapped.
        final int position = i;
        final ListItem item = this.items.get(i);
        fillTextColor(recordViewHolder, item);
        fillText(recordViewHolder, item);
        setSelectedValue(recordViewHolder, item, position);
    }
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Colors are hex bodies without '#'. A textColor of "334455" becomes "#334455". Fields must be
     * non-null, and non-empty values must parse, because parse errors are not caught.
     */
    private void fillTextColor(@NonNull final SubscriptionViewHolder recordViewHolder, @NonNull final ListItem item) {
        final String colorBackground = "#" + item.backgroundColor;
        String colorText = "#" + item.textColor;
        Log.e("Custom_text_color",colorBackground + "--" + colorText);
        // An empty textColor resets the four main texts to black so a recycled holder drops any
        // earlier custom color.
        if(!item.textColor.equals("")){
            recordViewHolder.nameText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.statusText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.modelText.setTextColor(Color.parseColor(colorText));
            recordViewHolder.numberText.setTextColor(Color.parseColor(colorText));
        }else{
            recordViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.modelText.setTextColor(context.getResources().getColor(R.color.black));
            recordViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Chained coloring starts from green_dark. The int returned for descOneText feeds the call
        // for descTwoText, and that result colors descThreeText directly.
        final int now = context.getResources().getColor(R.color.green_dark);
        final int now_2 = AppHelpers.applyTextColor(recordViewHolder.descOneText,now,context,R.color.gray);
        final int now_3 = AppHelpers.applyTextColor(recordViewHolder.descTwoText,now_2,context,R.color.Red_color);
        recordViewHolder.descThreeText.setTextColor(now_3);

        // An empty background restores white on itemLayout, the same view that receives taps.
        if(!item.backgroundColor.equals("")){
            recordViewHolder.itemLayout.setBackgroundColor(Color.parseColor(colorBackground));
        }else{
            recordViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Fields are shown and set when non-empty, or hidden with GONE when empty. descOneText is the
     * exception and stays hidden.
     */
    private void fillText(@NonNull final SubscriptionViewHolder recordViewHolder, @NonNull final ListItem item) {
        // Set the data to be displayed in the row
        try {
            // Only exceptions thrown while the asynchronous Picasso request is set up are caught
            // and replaced by the placeholder.
            final RequestCreator imageRequest = Picasso.with(context).load(item.imageUrl);
            imageRequest.centerCrop();
            imageRequest.into(recordViewHolder.coverImage);
        }catch (Exception e){
            recordViewHolder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        if (!item.name.equals("")){
            recordViewHolder.nameText.setVisibility(View.VISIBLE);
            recordViewHolder.nameText.setText(item.name);
        }else{
            recordViewHolder.nameText.setVisibility(View.GONE);
        }


        if (!item.status.equals("")){
            recordViewHolder.statusText.setVisibility(View.VISIBLE);
            recordViewHolder.statusText.setText(item.status);

        }else{
            recordViewHolder.statusText.setVisibility(View.GONE);
        }

        // Unlike the other adapters, only the number text toggles here, with no background
        // container.
        if (!item.number.equals("")){
            recordViewHolder.numberText.setVisibility(View.VISIBLE);
            recordViewHolder.numberText.setText(item.number);
        }else{
            recordViewHolder.numberText.setVisibility(View.GONE);
        }


        if (!item.model.equals("")){
            recordViewHolder.modelText.setVisibility(View.VISIBLE);
            recordViewHolder.modelText.setText(item.model);
        }else{
            recordViewHolder.modelText.setVisibility(View.GONE);
        }

        // the first description line is always hidden here
        recordViewHolder.descOneText.setVisibility(View.GONE);
        // The text is still set even though the view stays GONE, so making the view visible again
        // would show the current item's value.
        if (!item.descOne.equals("")){
            recordViewHolder.descOneText.setText(item.descOne);

        }


        if (!item.descTwo.equals("")){
            recordViewHolder.descTwoText.setVisibility(View.VISIBLE);
            recordViewHolder.descTwoText.setText(item.descTwo);
        }else{
            recordViewHolder.descTwoText.setVisibility(View.GONE);
        }

        if (!item.descThree.equals("")){
            recordViewHolder.descThreeText.setVisibility(View.VISIBLE);
            recordViewHolder.descThreeText.setText(item.descThree);

        }else{
            recordViewHolder.descThreeText.setVisibility(View.GONE);
        }
    }

    /**
     * A fresh listener with the bound position replaces any earlier one on this holder's
     * itemLayout.
     */
    private void setSelectedValue(@NonNull final SubscriptionViewHolder searchViewHolder, @NonNull final ListItem item, final int pos){
        searchViewHolder.itemLayout.setOnClickListener(new SubscriptionClickListener(this, pos));
    }


    // view handles
    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView numberText;
        public final TextView modelText;
        public final TextView descOneText;
        public final TextView descTwoText;
        public final TextView descThreeText;

        /**
         * Resolves the kept views once per holder. The cover image uses custom_cover1 in this
         * layout, and itemLayout is the requestDetailsClick view.
         */
        public SubscriptionViewHolder(View view) {
            super(view);
            TextView txtFaqtext = (TextView)view.findViewById(R.id.hori_req_registration);
            TextView txtHoriRegistration = (TextView)view.findViewById(R.id.tv_prdName_reg_req);
            view.findViewById(R.id.bannerNameviewLine);
            itemLayout =(LinearLayout)view.findViewById(R.id.requestDetailsClick);
            ImageView imageViewClose = (ImageView) view.findViewById(R.id.brands_Image);
            coverImage = (ImageView) view.findViewById(R.id.custom_cover1);
            nameText = (TextView)view.findViewById(R.id.custom_name);
            statusText = (TextView)view.findViewById(R.id.custom_status);
            numberText = (TextView)view.findViewById(R.id.custom_no);
            modelText = (TextView)view.findViewById(R.id.custom_model);
            descOneText = (TextView)view.findViewById(R.id.custom_desc_one);
            descTwoText = (TextView)view.findViewById(R.id.custom_desc_two);
            descThreeText = (TextView)view.findViewById(R.id.custom_desc_three);

        }
    }
}
