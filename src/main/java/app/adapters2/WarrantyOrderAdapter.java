/*
 * Shows rows that each have an image and three text fields, all taken from SearchResult fields.
 * The adapter only displays data: it keeps no selection and attaches no click handlers, and the
 * item count follows the list it was given.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class WarrantyOrderAdapter extends RecyclerView.Adapter<WarrantyOrderAdapter.WarrantyOrderViewHolder> {
    public final Context context;
    public final ArrayList<SearchResult> items;

    public WarrantyOrderAdapter(ArrayList<SearchResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public WarrantyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated into parent without attaching, as RecyclerView attaches the holder's view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.purchasedwarranties_myorderdetails, parent, false);
        return new WarrantyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WarrantyOrderViewHolder holder, int position) {
        SearchResult item = items.get(position);
        // endDate is used as the image URL, and Glide shows the placeholder while loading and on
        // failure.
        Glide.with(context).load(item.endDate).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(holder.purchaseImage);
        // startTime fills the name, startDate fills the amount and price fills the order number. A
        // swap here shows values under the wrong label.
        holder.nameText.setText(item.startTime);
        holder.amountText.setText(item.startDate);
        holder.orderNoText.setText(item.price);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class WarrantyOrderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView purchaseImage;
        public final TextView amountText;
        public final TextView nameText;
        public final TextView orderNoText;

        public WarrantyOrderViewHolder(@NotNull View itemView) {
            super(itemView);
            this.purchaseImage = itemView.findViewById(R.id.purchaseImgOrderDetails);
            this.amountText = itemView.findViewById(R.id.purchase_amount_display);
            this.nameText = itemView.findViewById(R.id.purchase_Name);
            this.orderNoText = itemView.findViewById(R.id.purchased_order_no);
        }
    }
}
