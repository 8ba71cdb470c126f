/*
 * Lists warranties, one row per SearchResult, using its generic fields. city is the price, type
 * the product name, address the image URL, and state the duration in months. Each bind fills all
 * four row views. Glide loads the image and shows the no_image drawable while loading or when the
 * load fails.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.model2.SearchResult;
import com.bumptech.glide.Glide;

public final class WarrantyAdapter extends RecyclerView.Adapter<WarrantyAdapter.WarrantyHolder> {

    public final ArrayList<SearchResult> items;
    public final Context context;

    public WarrantyAdapter(ArrayList<SearchResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public WarrantyAdapter.WarrantyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_warranties_lay, parent, false);
        return new WarrantyHolder(view);
    }

    @Override
    public void onBindViewHolder(WarrantyAdapter.WarrantyHolder holder, int position) {
        SearchResult item = items.get(position);

        // Example: city "499" shows as "Rs. 499" and state "12" as "Warranty duration : 12
        // months". The values are shown as given and never parsed as numbers.
        holder.price.setText("Rs. " + item.city);
        BaseActivity.logDebug("waratydj",item.city);
        holder.productName.setText(item.type);
        Glide.with(context).load(item.address).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.productImage);
        holder.duration.setText(new StringBuilder("Warranty duration : ").append(item.state).append(" months").toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Looks up the name, duration, price and image views once per inflated row.
     */
    public final class WarrantyHolder extends RecyclerView.ViewHolder {
        public final TextView productName;
        public final TextView duration;
        public final TextView price;
        public final ImageView productImage;

        public WarrantyHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productNameWarranty);
            price = itemView.findViewById(R.id.priceMyWarranty);
            productImage = itemView.findViewById(R.id.productImgWarranty);
            duration = itemView.findViewById(R.id.warrantiesDurationTv);
        }
    }


}
