/*
 * Renders each SearchResult in items as an item_order_summary row: product name, image, current
 * and struck-through prices, optional quantity, variant label, discount badge and a "Linked to /
 * Model no" section. Every optional part is shown or hidden on each bind, because a recycled
 * holder keeps whatever visibility the previous row left. The fields are used as they stand: city
 * is the displayed name, warranty the image URL, disPrice the price shown and offerPrice the
 * struck price. Binding only reads items and attaches no click handling.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SearchResult> items;

    /**
     * Caches every view of one item_order_summary row, found once in the constructor so binding
     * does no view lookups.
     */
    public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView linkedProduct;
        public final ImageView productImage;
        public final TextView productName;
        public final TextView discount;
        public final TextView productPrice;
        public final TextView actualPrice;
        public final TextView quantity;
        public final TextView orderId;
        public final RelativeLayout discountOffLayout;
        public final LinearLayout linkedLayout;
        public final TextView variantLabel;
        public final LinearLayout variantLabelLayout;
        public final LinearLayout quantityLayout;

        public OrderSummaryViewHolder(View itemView) {
            super(itemView);
            this.productName = (TextView)itemView.findViewById(R.id.productNameOrderSummary);
            this.productImage = (ImageView)itemView.findViewById(R.id.productImgOrderSummary);
            this.discount = (TextView)itemView.findViewById(R.id.discountOrderSummary);
            this.productPrice = (TextView)itemView.findViewById(R.id.productPriceOrderSummary);
            this.actualPrice = (TextView)itemView.findViewById(R.id.actualPriceOrderSummary);
            this.quantity = (TextView)itemView.findViewById(R.id.qTyOrderSummary);
            this.linkedProduct = (TextView)itemView.findViewById(R.id.LinkedProductrderSummary);
            this.discountOffLayout = itemView.findViewById(R.id.rvdiscountsOff);
            this.orderId = itemView.findViewById(R.id.orderSummaryId);
            this.linkedLayout = (LinearLayout)itemView.findViewById(R.id.linkedLay);
            this.variantLabel = (TextView)itemView.findViewById(R.id.variant_label);
            this.variantLabelLayout = (LinearLayout)itemView.findViewById(R.id.variant_label_LL);
            this.quantityLayout = (LinearLayout)itemView.findViewById(R.id.qTyOrderSummary_LL);
        }
    }

    /**
     * The list reference is stored as given, so changes made to it elsewhere appear once the
     * adapter is notified.
     */
    public OrderSummaryAdapter(Context context, ArrayList<SearchResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_summary, parent, false);
        return new OrderSummaryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderSummaryViewHolder holder = (OrderSummaryViewHolder) viewHolder;
        SearchResult item = items.get(position);
        // An empty quantity hides the quantity row. Otherwise it reads, for example, "Quantity : 2"
        // for quantity "2".
        if (!item.quantity.equals("")) {
            holder.quantityLayout.setVisibility(View.VISIBLE);
            String quantity = "Quantity : " + item.quantity;
            holder.quantity.setText(quantity);
        } else
            holder.quantityLayout.setVisibility(View.GONE);
        // An empty disTitle hides the variant label.
        if (!item.disTitle.equals("")) {
            holder.variantLabelLayout.setVisibility(View.VISIBLE);
            holder.variantLabel.setText(item.disTitle);
        } else
            holder.variantLabelLayout.setVisibility(View.GONE);
        holder.productName.setText(item.city);

        //Product Image
        int errorImage = R.drawable.default_image_placeholder;
        // Glide shows the placeholder while loading and the same drawable if the load fails, so a
        // failed load still fills the image.
        Glide.with(context).load(item.warranty).placeholder(errorImage).error(errorImage).into(holder.productImage);

        // An empty percentOff hides the discount badge, its text and the struck price together.
        if (item.percentOff.equals("")) {
            // All three hide together, so a row with no discount shows only its current price.
            holder.discountOffLayout.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.actualPrice.setVisibility(View.GONE);
        } else {
            holder.discountOffLayout.setVisibility(View.VISIBLE);
            holder.actualPrice.setVisibility(View.VISIBLE);
            holder.discount.setVisibility(View.VISIBLE);
            // Only the badge text is set here; the struck price text is set below for every row,
            // whether it is visible or not.
            holder.discount.setText(item.percentOff);
        }

        holder.productPrice.setText(item.disPrice);
        // offerPrice is the original price, drawn struck through next to disPrice.
        holder.actualPrice.setText(item.offerPrice);
        // setFlags replaces all paint flags with anti-aliasing plus strike-through, so the
        // original price always draws crossed out.
        holder.actualPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        //Linked To Metod
        SpannableString ss1 = new SpannableString("Linked to: ");
        // Index 11 is the length of "Linked to: ", so both spans cover the whole label.
        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 11, 0);

        SpannableString model = new SpannableString("Model no: ");
        // The model label uses its own length rather than a fixed index, so the spans cover all of
        // "Model no: ".
        model.setSpan(new ForegroundColorSpan(Color.BLACK), 0, model.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model.setSpan(new StyleSpan(Typeface.NORMAL), 0, model.length(), 0);

        // A qty that is null or the text "null" hides the linked section.
        if (item.qty != null && !"null".equals(item.qty)) {
            holder.linkedLayout.setVisibility(View.VISIBLE);
            // setText followed by append builds the line as the black label plus thumbnail; a
            // thumbnail of "Item A" reads "Linked to: Item A".
            holder.linkedProduct.setText(ss1);
            holder.linkedProduct.append(item.thumbnail);

            holder.orderId.setText(model);
            // This yields, for example, "Model no: AB12 - X1" for modelAttrs_detailsImage "AB12" and qty "X1".
            holder.orderId.append(item.modelAttrs_detailsImage + " - " + item.qty);
        } else {
            holder.linkedLayout.setVisibility(View.GONE);

            // The label is set even though the section is hidden, so the TextView holds the label
            // and a space instead of the previous row's text.
            holder.linkedProduct.setText(ss1);
            holder.linkedProduct.append(" ");
        }
    }
}
