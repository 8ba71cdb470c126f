/*
 * Binds a list of Product objects into a RecyclerView. Each row's layout holds both a brand card
 * and a product card, and the mode string decides which one shows. Both image views load the
 * product's cover through Glide. Both cards get click handlers that pass the row's product to the
 * OnBrandImageSelectedListener. The list, listener and mode are fixed at construction and read
 * again on every bind.
 */
package app.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.catalog.Product;
import com.bumptech.glide.Glide;

public final class BrandImageAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View itemView;
    public ArrayList<Product> items;
    public final Context context;
    public final OnBrandImageSelectedListener listener;
    /**
     * Compared with "SelectProduct" on every bind, and any other value picks the brand-card
     * layout. It must be non-null, because equals is called on it.
     */
    public final String mode;

    public final class BrandImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView brandImage;
        public final CardView brandCard;
        public final TextView brandNameView;
        public final ImageView productImage;
        public final CardView productCard;
        public final TextView productNameView;

        public BrandImageViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.itembrandsName);
            this.brandImage = (ImageView) view.findViewById(R.id.itemBrandImg);
            this.brandCard = (CardView) view.findViewById(R.id.cartOfBrandClick);
            this.brandNameView = (TextView) view.findViewById(R.id.BrandNameItem);
            this.productImage = (ImageView) view.findViewById(R.id.itemPrdImg);
            this.productCard = (CardView) view.findViewById(R.id.cartOfPrdClick);
            this.productNameView = (TextView) view.findViewById(R.id.prductNameItem);
        }
    }

    public interface OnBrandImageSelectedListener {
        void onImageSelected(Product product);
    }

    public BrandImageAdapter(ArrayList arrayList, Context context, OnBrandImageSelectedListener onBrandImageSelectedListener, String str) {
        this.items = arrayList;
        this.context = context;
        this.listener = onBrandImageSelectedListener;
        this.mode = str;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.itembrands_image_layout, recyclerView, false);
        return new BrandImageViewHolder(this.itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BrandImageViewHolder brandImageViewHolder = (BrandImageViewHolder) holder;
        Product product = this.items.get(i);
        // Both image views get the same cover, so whichever card is visible shows it. The one
        // placeholder drawable covers both the loading and the failed case.
        Glide.with(this.context).load(product.cover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(brandImageViewHolder.brandImage);
        Glide.with(this.context).load(product.cover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(brandImageViewHolder.productImage);
        // The handlers keep the position from bind time. A click reads items at that index, so the
        // list must not shrink without a rebind.
        brandImageViewHolder.brandCard.setOnClickListener(new BrandImageClickListener(this, i));
        brandImageViewHolder.productCard.setOnClickListener(new BrandNameClickListener(this, i));
        // Each branch sets every visibility it relies on, because recycled holders would otherwise
        // keep the previous row's state.
        if (this.mode.equals("SelectProduct")) {
            brandImageViewHolder.productCard.setVisibility(View.VISIBLE);
            brandImageViewHolder.brandCard.setVisibility(View.GONE);
            brandImageViewHolder.brandNameView.setVisibility(View.VISIBLE);
            brandImageViewHolder.productNameView.setText(product.name);
            return;
        }
        brandImageViewHolder.brandCard.setVisibility(View.VISIBLE);
        brandImageViewHolder.productCard.setVisibility(View.GONE);
        brandImageViewHolder.brandNameView.setVisibility(View.VISIBLE);
        brandImageViewHolder.brandNameView.setText(product.name);
    }

    @Override
    public final int getItemViewType(int i) {
        // There is a single view type, so every holder is a BrandImageViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
