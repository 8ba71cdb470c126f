/*
 * Binds ServiceOptions items into one of two product layouts chosen by type, loading each image
 * with Glide and attaching click listeners built on every bind from the position, the holder and
 * this adapter. A type ending in "Product" inflates item_product_list, and any other type inflates
 * item_product_row_list. Binding takes the grid branch only when type equals "Product" exactly;
 * every other type takes the cart-row branch. That branch adds a rating badge, a nested list of
 * sections, an add button and plus/minus quantity controls. nestedRecyclerView is overwritten by
 * each cart-row bind.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters.NestedCartAdapter;
import app.listeners2.CartListener;
import app.model2.ServiceOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ProductListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ServiceOptions> items;
    public final CartListener listener;
    /**
     * Replaced on each cart-row bind, so it refers to the adapter made for the row bound last, not
     * to any particular row.
     */
    public NestedCartAdapter nestedRecyclerView;
    public int counter = 0;
    /**
     * Used as a pixel width when sizing grid images.
     */
    public int screenWidth = 0;
    public final String type;

    /**
     * One holder class serves both layouts; any id absent from the inflated layout leaves its
     * field null, so each bind branch may only touch views its layout has.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView actualPrice;
        public final RelativeLayout discountOffLayout;
        public final RelativeLayout discountOffLayout1;
        public final TextView discount;
        public final TextView discount1;
        public final LinearLayout linearPrdRow;
        public final TextView productPrice;
        public final TextView rating;
        public final ImageView productImage;
        public final TextView totalRating;
        public final TextView warrantyProductName;
        public final TextView brandName;
        public final TextView ratingView;
        public final TextView ratingCount;
        public final LinearLayout rateNowLayout;
        public final LinearLayout pointsLayout;
        public final RecyclerView pointsRecycler;
        public final LinearLayout warrantyRatingLayout;
        public final LinearLayout verticalLineLayout;
        public final LinearLayout plusMinusLayout;
        public final TextView addButton;
        public final TextView amountText;
        public final TextView addItemButton;
        public final TextView removeItemButton;
        public final TextView variantText;
        public final LinearLayout addButtonLayout;
        public final LinearLayout inventoryLabelLayout;
        public final TextView inventoryLabel;

        public ProductViewHolder(View itemView) {
            super(itemView);

            LinearLayout CL_prdLL = (LinearLayout)itemView.findViewById(R.id.itemAutosizesetOf_prdLL);
            this.linearPrdRow = itemView.findViewById(R.id.linear_prdRowLL);
            this.discount = (TextView)itemView.findViewById(R.id.discount);
            this.discount1 = (TextView)itemView.findViewById(R.id.discount1);
            this.warrantyProductName = (TextView)itemView.findViewById(R.id.warranty_Prdname);
            this.productPrice = (TextView)itemView.findViewById(R.id.productPrice);
            this.actualPrice = (TextView)itemView.findViewById(R.id.actualPrice);
            this.rating = (TextView)itemView.findViewById(R.id.rating);
            this.totalRating = (TextView)itemView.findViewById(R.id.totelrating);
            this.productImage = (ImageView)itemView.findViewById(R.id.productImage);
            this.discountOffLayout = itemView.findViewById(R.id.rvl_discoutOff);
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the original price is struck through from
            // creation; the OR keeps the existing flags.
            this.actualPrice.setPaintFlags(this.actualPrice.getPaintFlags() | 16);
            this.brandName = (TextView)itemView.findViewById(R.id.warranty_PrdBrandname);
            this.discountOffLayout1 = itemView.findViewById(R.id.rvl_discoutOff1);
            this.ratingView = (TextView)itemView.findViewById(R.id.warranty_rating);
            this.ratingCount = (TextView)itemView.findViewById(R.id.warranty_rating_count);
            this.rateNowLayout = itemView.findViewById(R.id.LL_RateNow);
            this.pointsLayout = (LinearLayout)itemView.findViewById(R.id.LL_message_points);
            this.pointsRecycler = (RecyclerView)itemView.findViewById(R.id.RC_message_points);
            this.warrantyRatingLayout = (LinearLayout)itemView.findViewById(R.id.LL_warranty_rating);
            this.verticalLineLayout = itemView.findViewById(R.id.LL_vertical_line);
            this.plusMinusLayout = itemView.findViewById(R.id.LL_plusandmis);
            this.addButton = itemView.findViewById(R.id.Addbutton);
            this.amountText = itemView.findViewById(R.id.iteam_amount);
            this.addItemButton = itemView.findViewById(R.id.add_item);
            this.removeItemButton = itemView.findViewById(R.id.remove_item);
            this.variantText = itemView.findViewById(R.id.Itemvariant);
            this.addButtonLayout = itemView.findViewById(R.id.Addbutton_LL);
            this.inventoryLabelLayout = (LinearLayout)itemView.findViewById(R.id.inventory_count_label_ll);
            this.inventoryLabel = (TextView)itemView.findViewById(R.id.inventory_count_label);
            LinearLayout mainLayout = (LinearLayout)itemView.findViewById(R.id.facklayour);
        }
    }

    /**
     * Takes the list before the context and keeps the list by reference.
     */
    public ProductListAdapter(ArrayList<ServiceOptions> list, Context context, int screenWidth, CartListener listener, String type) {
        this.items = list;
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.screenWidth = screenWidth;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // "Product" and any type ending in it, such as "FeaturedProduct", get item_product_list;
        // anything else, including a lower-case "product", gets the row layout.
        if (type.endsWith("Product")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        }else
            view = LayoutInflater.from(context).inflate(R.layout.item_product_row_list, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        // list is the single item at this position.
        ServiceOptions list = items.get(position);
        int size = 20;
        // The grid image is made 20 px narrower than screenWidth; for example, a screenWidth of
        // 540 gives a 520 by 520 image.
        int newscreenWidth = screenWidth - size;
        if (type.equals("Product")){
            // The row gets the same reduced width as the image, wrap-content height and a 5 px
            // margin on every side.
            FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams(newscreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.productImage.setLayoutParams(new RelativeLayout.LayoutParams(newscreenWidth,newscreenWidth));
            imageLayout.setMargins(5,5,5,5);
            holder.linearPrdRow.setLayoutParams(imageLayout);
            // An empty code hides the struck price and the discount badge; otherwise code becomes
            // the badge text.
            if (list.code.equals("")){
                holder.actualPrice.setVisibility(View.GONE);
                holder.discountOffLayout.setVisibility(View.GONE);
            }else {
                holder.actualPrice.setVisibility(View.VISIBLE);
                holder.discountOffLayout.setVisibility(View.VISIBLE);
                holder.discount.setText(list.code);
            }
            holder.warrantyProductName.setText(list.title);
            String x = list.subtitle;
            try{
                // Cleared first: if subtitle is null the equals call throws, the catch ignores it,
                // and the price is left blank rather than keeping a recycled row's text.
                holder.productPrice.setText("");
                if (x.equals("") && x.equals("null") && x.equals(null))
                    holder.productPrice.setText("");
                else
                    holder.productPrice.setText(list.subtitle);
            }catch (Exception e){}
            try{
                // Same handling for the struck price: a null description leaves it blank.
                holder.actualPrice.setText("");
                if (list.description.equals("") && list.description.equals("null") && list.description.equals(null) && list.description == null)
                    holder.actualPrice.setText("");
                else {
                    holder.actualPrice.setText(list.description);
                    holder.actualPrice.setPaintFlags(holder.actualPrice.getPaintFlags() | 16);
                }
            }catch (Exception e){}
            // rating and totalRating show imageUrl and iconUrl as plain text.
            holder.rating.setText(list.imageUrl);
            holder.totalRating.setText(list.iconUrl);
            //ProImage
            int errorImage = R.drawable.default_image_placeholder;
            Glide.with(context).load(list.bannerUrl).placeholder(errorImage).error(errorImage).into(holder.productImage);
            // A fresh listener on each bind keeps its captured position in step with the recycled
            // holder.
            holder.linearPrdRow.setOnClickListener(new ImageClickListener(position,holder,this));
        }else {
            // Created on every cart-row bind, even when sections is empty, but attached to the
            // nested list only when sections has entries.
            nestedRecyclerView = new NestedCartAdapter(list.sections,new ResponseCallbackImpl(this));
            // With no sections, the nested list keeps whatever adapter a previous row gave it;
            // hiding pointsLayout further down keeps it out of sight.
            if (!list.sections.isEmpty())
                holder.pointsRecycler.setAdapter(nestedRecyclerView);

            holder.brandName.setText(list.hint);
            // An empty note hides the rating badge; otherwise note and footer fill it and extra
            // tints its background.
            if (!list.note.equals("")) {
                holder.rateNowLayout.setVisibility(View.VISIBLE);
                holder.ratingView.setText(list.note);
                holder.ratingCount.setText(list.footer);
                // extra is a hex color without the '#'; for example, "FF9800" becomes "#FF9800"
                // for Color.parseColor.
                String colorCode = list.extra;
                Drawable currentDrawable = AppCompatResources.getDrawable(context, R.drawable.discountbackground);
                // mutate gives this drawable its own state, so tinting one row does not tint other
                // users of discountbackground.
                Drawable wrapDrawable = DrawableCompat.wrap(currentDrawable.mutate());
                DrawableCompat.setTint(wrapDrawable, Color.parseColor("#" + colorCode));
                holder.warrantyRatingLayout.setBackground(wrapDrawable);
            }else
                holder.rateNowLayout.setVisibility(View.GONE);
            // An empty code hides the struck price and both badges; otherwise code fills the first
            // badge and header the second.
            if (list.code.equals("")) {
                holder.actualPrice.setVisibility(View.GONE);
                holder.discountOffLayout.setVisibility(View.GONE);
                holder.discountOffLayout1.setVisibility(View.GONE);
            }else {
                holder.actualPrice.setVisibility(View.VISIBLE);
                holder.discountOffLayout.setVisibility(View.VISIBLE);
                holder.discountOffLayout1.setVisibility(View.VISIBLE);
                holder.discount.setText(list.code);
                holder.discount1.setText(list.header);
            }
            holder.brandName.setText(list.hint);
            holder.warrantyProductName.setText(list.title);
            String x = list.subtitle;
            try{
                // Same blank-on-null handling as the grid branch, for subtitle here and
                // description below.
                holder.productPrice.setText("");
                if (x.equals("") && x.equals("null") && x.equals(null))
                    holder.productPrice.setText("");
                else
                    holder.productPrice.setText(list.subtitle);
            }catch (Exception e){}
            try{
                holder.actualPrice.setText("");
                if (list.description.equals("") && list.description.equals("null") && list.description.equals(null) && list.description == null)
                    holder.actualPrice.setText("");
                else {
                    holder.actualPrice.setText(list.description);
                    holder.actualPrice.setPaintFlags(holder.actualPrice.getPaintFlags() | 16);
                }
            }catch (Exception e){}
            holder.rating.setText(list.imageUrl);
            holder.totalRating.setText(list.iconUrl);
            //ProImage
            int errorImage = R.drawable.default_image_placeholder;
            Glide.with(context).load(list.bannerUrl).placeholder(errorImage).error(errorImage).into(holder.productImage);
            holder.linearPrdRow.setOnClickListener(new ImageClickListener2(position,holder,this));
            // An empty rating hides the variant text; otherwise rating is shown as the variant.
            if (!list.rating.equals("")){
                holder.variantText.setVisibility(View.VISIBLE);
                holder.variantText.setText(list.rating);
            }else
                holder.variantText.setVisibility(View.GONE);
            holder.addButton.setOnClickListener(new ExpandClickListener(position,holder,this));
            // A subCategory of exactly "0" hides the whole add-button area; any other value,
            // including empty, shows it.
            if (list.subCategory.equals("0"))
                holder.addButtonLayout.setVisibility(View.GONE);
            else
                holder.addButtonLayout.setVisibility(View.VISIBLE);
            if (!list.brand.equals("")){
                holder.inventoryLabel.setText(list.brand);
                holder.inventoryLabelLayout.setVisibility(View.VISIBLE);
            }else
                holder.inventoryLabelLayout.setVisibility(View.GONE);
            // reviewCount acts as the cart quantity: "0" shows the add button, and any other value
            // shows the plus/minus controls, so "3" shows the controls reading 3.
            if (list.reviewCount.equals("0")){
                holder.addButton.setVisibility(View.VISIBLE);
                holder.plusMinusLayout.setVisibility(View.GONE);
            }else {
                holder.plusMinusLayout.setVisibility(View.VISIBLE);
                holder.addButton.setVisibility(View.GONE);
            }
            // The count is set even when it is "0", though its controls are then hidden.
            holder.amountText.setText(list.reviewCount);
            // Both quantity buttons get new listeners on each bind; the increment listener also
            // receives the item itself.
            holder.removeItemButton.setOnClickListener(new QuantityDecrementListener(position,holder,this));
            holder.addItemButton.setOnClickListener(new QuantityIncrementListener(position, holder, this, list));
            // Empty sections hide the points list together with its vertical divider.
            if (list.sections.isEmpty() || list.sections.size() == 0){
                holder.pointsLayout.setVisibility(View.GONE);
                holder.verticalLineLayout.setVisibility(View.GONE);
            }else{
                holder.pointsLayout.setVisibility(View.VISIBLE);
                holder.verticalLineLayout.setVisibility(View.VISIBLE);
                // This second NestedCartAdapter replaces the one made at the top of the branch, so
                // nestedRecyclerView ends up as this one.
                nestedRecyclerView = new NestedCartAdapter(list.sections, new ResponseCallbackImpl(this));
                if (!list.sections.isEmpty())
                    holder.pointsRecycler.setAdapter(nestedRecyclerView);
            }
            // Clicking the variant text goes through DelayedClickListener, which also receives the
            // row's item.
            holder.variantText.setOnClickListener(new DelayedClickListener(position,holder,this,list));
        }
    }
}
