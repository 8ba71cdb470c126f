/*
 * Shows ProductCategory rows in a RecyclerView, each with a name and a cover image, and highlights
 * rows in two phases. Before any click, selectionState is 0 and a row is highlighted when its
 * category's activeParam equals "1". After a click, BrandItemClickListener stores the row in
 * selectedPosition, sets selectionState to 1 and rebinds every row, so only the clicked row stays
 * highlighted. The OnBrandSelectedListener is told about the click before the new highlight is
 * drawn.
 */
package app.brand.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.catalog.Product;
import app.catalog.ProductCategory;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

public final class BrandsAdapter extends RecyclerView.Adapter {
    public View itemView;
    /**
     * Overwritten on each bind with that category's activeParam, so it only means something during
     * the bind that set it.
     */
    public String status;
    /**
     * -1 matches no row, so before the first click the position check clears every row's
     * highlight.
     */
    public int selectedPosition = -1;
    public ArrayList<Product> subItems = new ArrayList<>();
    /**
     * 0 until the first click and 1 after it; nothing in this adapter sets it back.
     */
    public int selectionState = 0;
    public final ArrayList<ProductCategory> items;
    public final Context context;
    public final OnBrandSelectedListener listener;
    public final String mode;

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandNameView;
        public final ImageView brandImageView;
        public final LinearLayout clickableLayout;

        public BrandViewHolder(View view) {
            super(view);
            this.brandNameView = (TextView) view.findViewById(R.id.itembrandsName);
            ImageView brandImage = (ImageView) view.findViewById(R.id.itemBrandImg);
            CardView brandCard = (CardView) view.findViewById(R.id.cartOfBrandClick);
            TextView brandNameText = (TextView) view.findViewById(R.id.BrandNameItem);
            ImageView productImage = (ImageView) view.findViewById(R.id.itemPrdImg);
            CardView productCard = (CardView) view.findViewById(R.id.cartOfPrdClick);
            TextView productNameText = (TextView) view.findViewById(R.id.prductNameItem);
            this.brandImageView = (ImageView) view.findViewById(R.id.img_appliances);
            this.clickableLayout = (LinearLayout) view.findViewById(R.id.onclickItem_LL);
        }
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(ProductCategory productCategory, int i);
    }

    public BrandsAdapter(ArrayList arrayList, Context context, OnBrandSelectedListener onBrandSelectedListener, String str) {
        this.items = arrayList;
        this.context = context;
        this.listener = onBrandSelectedListener;
        this.mode = str;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.item_more_brands, recyclerView, false);
        return new BrandViewHolder(this.itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        ProductCategory productCategory = this.items.get(i);
        Log.d("itembrandsName__", productCategory.name);
        this.subItems = productCategory.products;
        // Throws NullPointerException with this message when the category has no product list.
        Intrinsics.checkNotNull(this.subItems, "listChildModel__");
        this.status = productCategory.activeParam;
        brandViewHolder.brandNameView.setText(productCategory.name);
        Glide.with(this.context).load(productCategory.cover).error(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(brandViewHolder.brandImageView);
        // The listener keeps the bind-time position, which becomes selectedPosition when the row
        // is clicked.
        brandViewHolder.clickableLayout.setOnClickListener(new BrandItemClickListener(this, i));
        // A highlighted row has black text, the rectangle_shape_white2 background and an accent
        // tint on its image. Other rows lose the tint and get logintextColor text on the plain
        // background.
        if (this.mode.equals("SelectProduct")) {
            int selected = this.selectedPosition;
            if (selected == i) {
                brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white2);
                brandViewHolder.brandImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
            } else if (selected != i) {
                brandViewHolder.brandImageView.clearColorFilter();
                brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.logintextColor));
                brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white);
            }
            // Until an item is clicked, highlighting follows the item's own status flag
            if (this.selectionState == 0) {
                // activeParam must be non-null here. Example: before any click, with "1" at row 0
                // and "0" at row 1, the position check first clears both rows, then row 0 is
                // restyled as highlighted.
                if (!this.status.equals("1")) {
                    // This branch does not clear the tint. It relies on the position check above,
                    // since selectedPosition is still -1 while selectionState is 0.
                    brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white);
                    brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.logintextColor));
                } else {
                    brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                    brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white2);
                    brandViewHolder.brandImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
                }
            }
        } else {
            // Other modes use the same two steps: position first, then activeParam until the first
            // click.
            int selected = this.selectedPosition;
            if (selected == i) {
                brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                brandViewHolder.brandImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
                brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white2);
            } else if (selected != i) {
                brandViewHolder.brandImageView.clearColorFilter();
                brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white);
                brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.logintextColor));
            }
            // As in the other branch, activeParam decides the style only before the first click.
            if (this.selectionState == 0) {
                if (!this.status.equals("1")) {
                    brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white);
                    brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.logintextColor));
                } else {
                    brandViewHolder.brandNameView.setTextColor(ContextCompat.getColor(this.context, R.color.black));
                    brandViewHolder.clickableLayout.setBackgroundResource(R.drawable.rectangle_shape_white2);
                    brandViewHolder.brandImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorAccent));
                }
            }
        }
        Iterator<Product> it2 = this.subItems.iterator();
        while (it2.hasNext()) {
            Product next = it2.next();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // There is a single view type, so every holder is a BrandViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
