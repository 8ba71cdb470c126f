/*
 * Renders an order list by mapping SearchResult fields onto row views. The address field goes to
 * purchasedOn, title to the price view, email after a status label, city to the product name, and
 * state as the image URL. The quantity, variant and linked-product lines are shown or hidden per
 * row depending on whether discount, material and zipCode carry a value. A tap on the row body is
 * reported to the callback with its position through OrderRowClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.SearchResult;

import com.bumptech.glide.Glide;

import app.callbacks.ItemClickListener2;

import java.util.ArrayList;

public final class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.OrderViewHolder>
{
    public final Context context;
    /**
     * Declared as ItemClickListener2 while the constructor takes a MyOrderItemClickListener, so
     * that type must implement ItemClickListener2; OrderRowClickListener calls its onItemClick.
     */
    public final ItemClickListener2 callback;
    public final ArrayList<SearchResult> items;

    public MyOrdersAdapter(ArrayList<SearchResult> itemList, Context context, com.almelor.onedios.activity.MyOrderItemClickListener callback) {
        this.items = itemList;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public final OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_your_orderlayout, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull OrderViewHolder holder, int position)
    {
        SearchResult orderModel = items.get(position);

        holder.purchasedOn.setText(orderModel.address);
        holder.priceMyOrder.setText(orderModel.title);

        // The label is styled black and normal weight; the appended value keeps the view's own
        // style. For example, an email of "Shipped" shows as "Status:  Shipped" with two spaces,
        // one ending the label and one added before the value.
        SpannableString statusSpannable = new SpannableString("Status: ");
        statusSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, statusSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusSpannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, statusSpannable.length(), 0);
        // Cleared first, because append would otherwise add to the text left in a recycled view.
        holder.statusMyOrder.setText("");
        holder.statusMyOrder.append(statusSpannable);
        holder.statusMyOrder.append(" " + orderModel.email);

        holder.productNameOrder.setText(orderModel.city);

        // Glide shows the placeholder while the image loads and the same drawable when loading
        // fails.
        Glide.with(context)
                .load(orderModel.state)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder)
                .into(holder.productImgOrder);

        // A new listener on each bind keeps the reported position matched to the row currently
        // shown.
        holder.myOrderProductDea.setOnClickListener(new OrderRowClickListener(this, position));

        // discount must not be null. An empty string hides the quantity line, and any other value
        // shows it; for example, "2" gives "Qty : 2".
        boolean isQuantityVisible = !orderModel.discount.equals("");
        if (isQuantityVisible) {
            holder.quantity.setVisibility(View.VISIBLE);
            // Logs the quantity at error level under the tag Qtm on each bind where it is shown.
            Log.e("Qtm", orderModel.discount);
            holder.quantity.setText("Qty : " + orderModel.discount);
        } else {
            holder.quantity.setVisibility(View.GONE);
        }


        // material must not be null; an empty value hides the variant label and any other value is
        // shown as is.
        if(!orderModel.material.equals(""))
        {
            holder.variant_label.setVisibility(View.VISIBLE);
            holder.variant_label.setText(orderModel.material);
        }
        else {
            holder.variant_label.setVisibility(View.GONE);
        }



        // Only null hides the two linked lines. An empty zipCode still shows both lines, with
        // nothing after the "Linked to: " label.
        if (orderModel.zipCode != null)
        {
            holder.LinkedProduct.setVisibility(View.VISIBLE);
            holder.myOrderId.setVisibility(View.VISIBLE);

            SpannableString linkedProductLabel = new SpannableString("Linked to: ");
            // The span end uses the literal's length, which equals the spannable's length because
            // the text is that literal.
            linkedProductLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "Linked to: ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkedProductLabel.setSpan(new StyleSpan(Typeface.NORMAL), 0, "Linked to: ".length(), 0);
            holder.LinkedProduct.setText("");
            holder.LinkedProduct.append(linkedProductLabel);
            holder.LinkedProduct.append(orderModel.zipCode);

            SpannableString orderIdLabel = new SpannableString("Model no: ");
            orderIdLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, orderIdLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderIdLabel.setSpan(new StyleSpan(Typeface.NORMAL), 0, orderIdLabel.length(), 0);
            // Cleared before appending for the same reason as the status line.
            holder.myOrderId.setText("");
            holder.myOrderId.append(orderIdLabel);
            // Joins country and tag with " -"; for example, country "AB12" and tag "X" give "Model
            // no: AB12 -X".
            holder.myOrderId.append(orderModel.country + " -" + orderModel.tag);
        }
        else
        {
            // Both lines are hidden together, so a recycled row cannot keep lines from a row that
            // had a zipCode.
            holder.LinkedProduct.setVisibility(View.GONE);
            holder.myOrderId.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every row view once when the row is inflated, so binding does not search the layout
     * again.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder
    {
        public final LinearLayout myOrderProductDea;
        public final TextView purchasedOn;
        public final TextView priceMyOrder;
        public final TextView statusMyOrder;
        public final TextView quantity;
        public final TextView productNameOrder;
        public final TextView LinkedProduct;
        public final TextView myOrderId;
        public final TextView variant_label;
        public final ImageView productImgOrder;

        public OrderViewHolder(@NonNull View itemView)
        {
            super(itemView);

            productImgOrder = itemView.findViewById(R.id.productImgOrder);
            LinkedProduct = itemView.findViewById(R.id.LinkedProduct);
            purchasedOn = itemView.findViewById(R.id.purchasedOnId);
            myOrderProductDea = itemView.findViewById(R.id.myOrderProductDea);
            priceMyOrder = itemView.findViewById(R.id.priceMyOrder);
            productNameOrder = itemView.findViewById(R.id.productNameOrder);
            myOrderId = itemView.findViewById(R.id.myOrderId);
            statusMyOrder = itemView.findViewById(R.id.statusMyOrd);
            quantity = itemView.findViewById(R.id.quantity);
            variant_label = itemView.findViewById(R.id.variant_label);
        }
    }
}
