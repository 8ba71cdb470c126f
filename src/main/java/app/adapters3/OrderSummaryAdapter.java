/*
 * Shows order summary lines in a RecyclerView, one fixed layout per SearchResult. Each optional
 * text (extraDetails, note, extraInfo, hint) is shown with its value when non-empty and hidden
 * otherwise, and the note is drawn struck through. The delete control appears only when the list
 * holds more than one line. The product image is loaded with Glide, and tapping the click image
 * hands this adapter and the item to OrderSummaryClick.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.listeners.OrderSummaryDialogListener;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {
    /**
     * Typed as the empty OrderSummaryListener but assigned an OrderSummaryDialogListener in the
     * constructor. For that assignment to compile, OrderSummaryDialogListener must be assignable
     * to this interface.
     */
    public final OrderSummaryListener listener;
    public final Context context;
    public final ArrayList<SearchResult> items;

    /**
     * Declares no methods and only types the listener field. Code needing a concrete callback must
     * cast the field.
     */
    public interface OrderSummaryListener {

    }


    public OrderSummaryAdapter(Context context, ArrayList<SearchResult> items, OrderSummaryDialogListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params while the RecyclerView decides when to add it.
        v = inflater.inflate(R.layout.ordersummary_adapter, parent, false);
        holder = new OrderSummaryHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchResult item = items.get(position);
        // Each optional field sets both visibility and text, so a recycled holder never shows a
        // previous line's value. An empty string hides the view.
        if (!item.extraDetails.equals("")) {
            ((OrderSummaryHolder) holder).countText.setVisibility(View.VISIBLE);
            ((OrderSummaryHolder) holder).countText.setText(item.extraDetails);
        } else {
            ((OrderSummaryHolder) holder).countText.setVisibility(View.GONE);
        }
        if (!item.note.equals("")) {
            ((OrderSummaryHolder) holder).priceText.setVisibility(View.VISIBLE);
            ((OrderSummaryHolder) holder).priceText.setText(item.note);
            ((OrderSummaryHolder) holder).priceText.setPaintFlags(((OrderSummaryHolder) holder).priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ((OrderSummaryHolder) holder).priceText.setVisibility(View.GONE);
        }
        if (!item.extraInfo.equals("")) {
            ((OrderSummaryHolder) holder).discountedPriceText.setVisibility(View.VISIBLE);
            ((OrderSummaryHolder) holder).discountedPriceText.setText(item.extraInfo);
        } else {
            ((OrderSummaryHolder) holder).discountedPriceText.setVisibility(View.GONE);
        }
        if (!item.hint.equals("")) {
            ((OrderSummaryHolder) holder).discountText.setVisibility(View.VISIBLE);
            ((OrderSummaryHolder) holder).discountText.setText(item.hint);
        } else {
            ((OrderSummaryHolder) holder).discountText.setVisibility(View.GONE);
        }
        // Depends on the size of the whole list, not on this row. With two or more lines every row
        // shows the delete control, and with a single line none does.
        if (items.size() > 1) {
            ((OrderSummaryHolder) holder).deleteLayout.setVisibility(View.VISIBLE);
        } else {
            ((OrderSummaryHolder) holder).deleteLayout.setVisibility(View.GONE);
        }
        ((OrderSummaryHolder) holder).linkedProductText.setText(item.summary);
        ((OrderSummaryHolder) holder).productNameText.setText(item.type);
        // The placeholder drawable shows while loading and also replaces a failed load.
        Glide.with(context).load(item.tag).placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder).into(((OrderSummaryHolder) holder).productImage);

        ((OrderSummaryHolder) holder).productClickImage.setOnClickListener(new OrderSummaryClick(this , item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class OrderSummaryHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final LinearLayout deleteLayout;
        public final TextView productNameText;
        public final TextView countText;
        public final TextView priceText;
        public final TextView discountedPriceText;
        public final TextView discountText;
        public final TextView linkedProductText;
        public final ImageView productClickImage;

        /**
         * Finds the row views once per holder, so each bind only sets values.
         */
        public OrderSummaryHolder(View itemView) {
            super(itemView);
            productClickImage = itemView.findViewById(R.id.productImgOrderSummaryclick);
            productImage = itemView.findViewById(R.id.productImgOrderSummary);
            linkedProductText = itemView.findViewById(R.id.LinkedProductrderSummary);
            LinearLayout linkedProductLayout = itemView.findViewById(R.id.linkedLay);
            productNameText = itemView.findViewById(R.id.ProductrderSummary1);
            deleteLayout = itemView.findViewById(R.id.delete_itemLL);
            TextView servicePriceText = itemView.findViewById(R.id.tv_servicePrice_);
            TextView companyText = itemView.findViewById(R.id.tv_company);
            discountText = itemView.findViewById(R.id.tv_problem_discount_display);
            priceText = (TextView) itemView.findViewById(R.id.tv_problem_price_display);
            discountedPriceText = (TextView) itemView.findViewById(R.id.tv_discounted_price_display);
            countText = itemView.findViewById(R.id.countValue1);
        }
    }
}
