/*
 * Binds each SearchResult in a shared list to an order-detail card. A card gets two Glide images,
 * several text fields, quantity, variant and linked-product sections shown only for non-empty
 * strings, a styled "Status:" prefix, a rating star and two nested lists. Each bind creates fresh
 * click listeners and nested adapters that hold this adapter, so their callbacks can reach its
 * state. selectedIndex and pendingIndex are plain mutable fields that other classes set directly;
 * ResetSelectionTask sets pendingIndex.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.listeners2.OrderDetailsHolder;
import app.model2.SearchResult;
import app.navigation.AdditionalInfoAdapter;
import app.request.adapter.RequestAdapter;
import app.request.model.ActivityItem;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class OrderDetailsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept, not copied. getItemCount and onBindViewHolder read it live, so whoever
     * changes it must notify the adapter afterwards.
     */
    public final ArrayList<SearchResult> items;
    public final OrderCallback listener;
    public int selectedIndex = 0;
    /**
     * Set back to 0 by ResetSelectionTask, which reaches this adapter through OrderItemCallback.
     */
    public int pendingIndex = 0;

    /**
     * The holder is stored as the OrderCallback listener, so OrderDetailsHolder must implement
     * that interface.
     */
    public OrderDetailsAdapter(ArrayList<SearchResult> arrayList , Context context, OrderDetailsHolder orderDetailsHolder) {
        this.items = arrayList;
        this.context = context;
        this.listener = orderDetailsHolder;
    }

    @Override
    public int getItemCount() {
        return this.items .size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        View inflatedView = LayoutInflater.from(this.context ).inflate(R.layout.item_view_myorder_details, viewGroup, false);
        return new OrderViewHolder(inflatedView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        SearchResult searchResult = this.items.get(i);
        Context activity = this.context;


        // zipCode is loaded as the image source for deviceImage; the same placeholder shows while
        // loading and again if the load fails.
        String dp_img = searchResult.zipCode;
        Glide.with(activity).load(dp_img).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(orderViewHolder.deviceImage);
        orderViewHolder.productNameView.setText(searchResult.title);

        // type is the image source for productImage, with the same placeholder for loading and
        // failure.
        Glide.with(activity).load(searchResult.type).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(orderViewHolder.productImage);
        Locale locale = new Locale("en", "IN");
        NumberFormat.getCurrencyInstance(locale);
        orderViewHolder.priceView.setText(searchResult.email);
        orderViewHolder.modelNumView.setText(searchResult.state);
        orderViewHolder.linkedProductView.setText(searchResult.city);
        orderViewHolder.proNameView.setText(searchResult.address);
        orderViewHolder.warrantyLeftView.setText(searchResult.country);



        // discount must not be null, since equals on null throws. An empty string hides the
        // quantity line; for example, discount "2" shows "Qty : 2".
        if (!searchResult.discount.equals("")) {

            orderViewHolder.quantityView.setVisibility(View.VISIBLE);
            Log.e("Qty", searchResult.discount);
            orderViewHolder.quantityView.setText("Qty" + " : " + searchResult.discount);
        } else {
            orderViewHolder.quantityView.setVisibility(View.GONE);
        }
        // An empty material hides the variant label; any other value is shown as is.
        if (!searchResult.material.equals("")) {
            orderViewHolder.variantLabelView.setVisibility(View.VISIBLE);
            orderViewHolder.variantLabelView.setText(searchResult.material);
        } else {
            orderViewHolder.variantLabelView.setVisibility(View.GONE);
        }
        BaseActivity.logDebug("Linkto__", searchResult.address);
        // A non-empty address shows linkedLayout, whose proNameView already holds that address.
        if (!searchResult.address.equals("")) {
            orderViewHolder.linkedLayout.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.linkedLayout.setVisibility(View.GONE);
        }
        orderViewHolder.modelNumView.setText(searchResult.state);
        orderViewHolder.linkedProductView.setText(searchResult.city);
        orderViewHolder.proNameView.setText(searchResult.address);
        orderViewHolder.warrantyLeftView.setText(searchResult.country);

        // Both spans cover only the 8 characters of "Status: ". The value appended after them is
        // plain text, so it keeps the view's default colour and style.
        SpannableString spannable = new SpannableString("Status: ");
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length()+0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannable.length(), 0);
        // recycled holders must not keep the previous item's status
        orderViewHolder.statusView.setText("");
        orderViewHolder.statusView.append(spannable);
        orderViewHolder.statusView.append(" " + searchResult.logo);

        // Only the exact string "1" gets the filled star; any other value, including "", gets the
        // unrated star. A null telegramUrl throws here and is caught, which leaves whatever star
        // the recycled holder showed before.
        try {
            BaseActivity.logDebug("modelgg___", searchResult.telegramUrl);
            if (searchResult.telegramUrl.equals("1")) {

                orderViewHolder.rateImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.icons_star));
            } else {

                orderViewHolder.rateImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.star_unrated));
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // Both listeners capture the SearchResult object rather than the position, so a tap acts
        // on the item bound here.
        OrderDetailsClickListener orderDetailsClickListener = new OrderDetailsClickListener( this, searchResult);
        orderViewHolder.clickLinkLayout.setOnClickListener(orderDetailsClickListener);



        FeedbackClickListener feedbackListener = new FeedbackClickListener(this, searchResult);
        orderViewHolder.rateNowLayout.setOnClickListener(feedbackListener);


        // reviews must not be null. An empty list only hides the section and does not replace the
        // nested RecyclerView's adapter from an earlier bind.
        if (searchResult.reviews.size() != 0) {

            orderViewHolder.activityViewLayout.setVisibility(View.VISIBLE);
            ArrayList<ActivityItem> arrayList = searchResult.reviews;
            // The handler wraps this adapter, so the nested RequestAdapter's callbacks can reach
            // it.
            ApiResponseHandler apiResponseHandler = new ApiResponseHandler(this);
            RequestAdapter requestAdapter = new RequestAdapter(activity ,arrayList,apiResponseHandler);
            orderViewHolder.activityRecyclerView.setAdapter(requestAdapter);
        } else {
            orderViewHolder.activityViewLayout.setVisibility(View.GONE);
        }

        // A new nested adapter is built on every bind, even for empty faqs; OrderItemCallback
        // gives it a path back to this adapter.
        AdditionalInfoAdapter additionalInfoAdapter = new AdditionalInfoAdapter(searchResult.faqs ,new OrderItemCallback( this));
        orderViewHolder.additionalRecyclerView.setAdapter(additionalInfoAdapter);
    }

    /**
     * Looks up every child view once per inflated card, so binds reuse the references instead of
     * searching the view tree each time.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deviceImage;
        public final ImageView productImage;
        public final TextView linkedProductView;
        public final TextView proNameView;
        public final TextView modelNumView;
        public final TextView warrantyLeftView;
        public final TextView priceView;
        public final TextView productNameView;
        public final TextView statusView;
        public final LinearLayout linkedLayout;
        public final LinearLayout clickLinkLayout;
        public final RecyclerView activityRecyclerView;
        public final RecyclerView additionalRecyclerView;
        public final LinearLayout rateNowLayout;
        public final LinearLayout activityViewLayout;
        public final ImageView rateImage;
        public final TextView quantityView;
        public final TextView variantLabelView;

        public OrderViewHolder(View view) {
            super(view);
            this.deviceImage = view.findViewById(R.id.dpImg);
            this.productImage = view.findViewById(R.id.productImgOrderDetails);
            this.linkedProductView = view.findViewById(R.id.LinkedProductDetails);
            this.proNameView = view.findViewById(R.id.proNameViewOrderDetails);
            this.modelNumView = view.findViewById(R.id.dpModelNum);
            this.warrantyLeftView = view.findViewById(R.id.dpwarrantyLeft);
            this.priceView = view.findViewById(R.id.priceMyOrderDetails);
            TextView warrantyMonthsView = view.findViewById(R.id.warrantymonth);
            this.productNameView = view.findViewById(R.id.productNameOrderDetails);
            this.statusView = view.findViewById(R.id.statusOrdDetails);
            this.linkedLayout = view.findViewById(R.id.linkedLay);
            this.clickLinkLayout = view.findViewById(R.id.clicklinck_LL);
            LinearLayout warrantyLeftLayout = view.findViewById(R.id.warranty_leftLLMyOrdD);
            this.activityRecyclerView = view.findViewById(R.id.activityMyOrderDet_Rv);
            this.additionalRecyclerView = view.findViewById(R.id.addtional_rv);
            this.rateNowLayout = view.findViewById(R.id.RateNow__LL);
            this.activityViewLayout = view.findViewById(R.id.activity_view_LL);
            this.rateImage = view.findViewById(R.id.IM_rateus);
            this.quantityView = view.findViewById(R.id.quantity);
            this.variantLabelView = view.findViewById(R.id.variant_label);
        }
    }


    /**
     * Declares no methods; it only types the listener field.
     */
    public interface OrderCallback {
    }
}
