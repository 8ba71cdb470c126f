/*
 * Renders cart entries stored as SearchResult objects onto one row layout by mapping fields to
 * views. For example, address fills both the quantity and amount texts, state the product name,
 * tag the price and email the struck-through original price. Flags on each entry choose what
 * shows: verified shows the linked-product area, featured hides the out-of-stock overlay, and a
 * non-empty origin or country shows the inventory count or discount. Each row gets click listeners
 * that carry its position, and some also carry its holder and this adapter. Two of them forward to
 * the ItemClickCallback in cartListener.
 */
package app.adapters2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.model2.SearchResult;
import com.bumptech.glide.Glide;
import listeners.ItemClickCallback;

public final class CartAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<SearchResult> items;
    public final ItemClickCallback cartListener;
    /**
     * Overwritten with the entry being bound on every onBindViewHolder call, so it holds the last
     * bound row, not a user choice.
     */
    public SearchResult selectedItem;

    public CartAdapter(Context context, ArrayList<SearchResult> arrayList, ItemClickCallback cartListener) {
        this.context = context;
        this.items = arrayList;
        this.cartListener = cartListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_cart_layout, viewGroup, false));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        this.selectedItem = this.items.get(i);
        cartViewHolder.quantityText.setText(this.selectedItem.address);
        cartViewHolder.productNameText.setText(this.selectedItem.state);
        String wishlistLabel = this.selectedItem.powerRating;
        TextView textView = cartViewHolder.moveToWishlistText;
        textView.setText(wishlistLabel);
        // verified alone decides whether the linked-product area is visible.
        if (this.selectedItem.verified) {
            cartViewHolder.linkedProductLayout.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.linkedProductLayout.setVisibility(View.GONE);
        }
        // Featured entries hide the overlay, and their delete area gets a CollapseClickListener.
        // Other entries get a semi-transparent white overlay, and the same delete area gets an
        // ExpandClickListener2 instead.
        if (this.selectedItem.featured) {
            cartViewHolder.outOfStockLayout.setVisibility(View.GONE);
            cartViewHolder.deleteLayout.setOnClickListener(new CollapseClickListener(i, cartViewHolder, this));
        } else {
            cartViewHolder.outOfStockLayout.setBackgroundColor(Color.parseColor("#A6FFFFFF"));
            cartViewHolder.outOfStockLayout.setVisibility(View.VISIBLE);
            cartViewHolder.outOfStockText.setTextColor(R.color.colorGreen);
            cartViewHolder.deleteLayout.setOnClickListener(new ExpandClickListener2(i, cartViewHolder, this));
        }
        // These two listeners are attached whatever the featured state, and the wishlist label
        // gets ItemRemoveListener2.
        cartViewHolder.removeFromCartText.setOnClickListener(new CollapseBottomClickListener(i, cartViewHolder, this));
        textView.setOnClickListener(new ItemRemoveListener2(i, cartViewHolder, this));
        // zipCode is the image source, with placeholder_img shown while loading and if loading
        // fails.
        Glide.with(context).load(this.selectedItem.zipCode).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(cartViewHolder.productImage);
        String discount = this.selectedItem.country;
        cartViewHolder.discountText.setText(discount);
        String amount = this.selectedItem.address;
        cartViewHolder.itemAmountText.setText(amount);
        String variant = this.selectedItem.material;
        cartViewHolder.variantText.setText(variant);
        // Only an exactly empty origin hides the inventory count; any other value, including
        // spaces, is shown as it is.
        if (!this.selectedItem.origin.equals("")) {
            cartViewHolder.inventoryCountLayout.setVisibility(View.VISIBLE);
            String inventoryCount = this.selectedItem.origin;
            cartViewHolder.inventoryCountText.setText(inventoryCount);
        } else {
            cartViewHolder.inventoryCountLayout.setVisibility(View.GONE);
        }
        // Both quantity buttons receive the row position, this row's holder and the adapter.
        cartViewHolder.removeItemButton.setOnClickListener(new QuantityDecrementListener2(i, cartViewHolder, this));
        cartViewHolder.addItemButton.setOnClickListener(new QuantityIncrementListener2(i, cartViewHolder, this));
        String price = this.selectedItem.tag;
        cartViewHolder.productPriceText.setText(price);
        String actualPrice = this.selectedItem.email;
        cartViewHolder.actualPriceText.setText(actualPrice);
        // country also fills the discount text. When it is empty, the original price and the
        // discount block are hidden; any non-empty value shows both.
        if (this.selectedItem.country.equals("")) {
            cartViewHolder.actualPriceText.setVisibility(View.GONE);
            cartViewHolder.discountLayout.setVisibility(View.GONE);
        } else {
            cartViewHolder.actualPriceText.setVisibility(View.VISIBLE);
            cartViewHolder.discountLayout.setVisibility(View.VISIBLE);
        }
        // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing. It
        // runs on every bind, so each recycled row gets the same paint.
        cartViewHolder.actualPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        cartViewHolder.linkedProductLayout.setOnClickListener(new CartItemClickListener(this, i));
        cartViewHolder.detailLayout.setOnClickListener(new CartSecondaryClickListener(this, i));
        SpannableString spannableString = new SpannableString("Linked to: ");
        // The span range 0 to 11 is the full length of "Linked to: ", so the color and the normal
        // style cover the whole label. The model label below uses length() to the same effect.
        spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, 11, 33);
        spannableString.setSpan(new StyleSpan(0), 0, 11, 0);
        SpannableString spannableString2 = new SpannableString("Model no: ");
        spannableString2.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString2.length(), 33);
        spannableString2.setSpan(new StyleSpan(0), 0, spannableString2.length(), 0);
        // Holders are recycled and append adds to existing text, so without this a reused row
        // would show the previous entry's labels followed by the new ones.
        cartViewHolder.linkedProductText.setText("");
        cartViewHolder.modelNumberText.setText("");
        // An image value of null or the literal string "null" counts as having no linked product.
        // Only the label and a space are shown, the linked layout is hidden and the model text
        // stays empty.
        if (this.selectedItem.image == null || this.selectedItem.image.equals("null")) {
            // Both texts were cleared above, so append starts each label afresh.
            cartViewHolder.linkedProductText.append(spannableString);
            cartViewHolder.linkedProductText.append(" ");
            cartViewHolder.linkedLayout.setVisibility(View.GONE);
            return;
        }
        // With a linked product, the text is the label followed by thumbnail. The model line joins
        // logo and image with " - ", so logo "A1" and image "B2" give "Model no: A1 - B2".
        cartViewHolder.linkedProductText.append(spannableString);
        cartViewHolder.linkedProductText.append(this.selectedItem.thumbnail);
        cartViewHolder.linkedLayout.setVisibility(View.VISIBLE);
        cartViewHolder.modelNumberText.append(spannableString2);
        cartViewHolder.modelNumberText.append(this.selectedItem.logo + " - " + this.selectedItem.image);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Caches the row's views once per inflated layout, so each bind reuses them without looking
     * them up again.
     */
    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final TextView actualPriceText;
        public final TextView itemAmountText;
        public final LinearLayout deleteLayout;
        public final TextView discountText;
        public final LinearLayout detailLayout;
        public final LinearLayout inventoryCountLayout;
        public final TextView inventoryCountText;
        public final TextView productPriceText;
        public final TextView linkedProductText;
        public final LinearLayout linkedProductLayout;
        public final TextView productNameText;
        public final TextView removeItemButton;
        public final TextView variantText;
        public final TextView moveToWishlistText;
        public final LinearLayout removeFromCartLayout;
        public final TextView removeFromCartText;
        public final RelativeLayout discountLayout;
        public final LinearLayout linkedLayout;
        public final TextView quantityText;
        public final TextView modelNumberText;
        public final TextView addItemButton;
        public final FrameLayout outOfStockLayout;
        public final TextView outOfStockText;
        public final ImageView productImage;

        public CartViewHolder(View view) {
            super(view);
            this.actualPriceText = view.findViewById(R.id.actualPriceCardView);
            this.productPriceText = view.findViewById(R.id.productPriceCardView);
            view.findViewById(R.id.quantityCardView);
            this.productNameText = view.findViewById(R.id.productNameCardView);
            this.productImage = view.findViewById(R.id.productImageCarView);
            view.findViewById(R.id.minusQty);
            view.findViewById(R.id.plusQty);
            this.discountText = view.findViewById(R.id.discountCart);
            this.deleteLayout = view.findViewById(R.id.deleteItemCartView);
            this.removeFromCartLayout = view.findViewById(R.id.RemovetoCard_LL);
            this.discountLayout = view.findViewById(R.id.rvdiscountsOff);
            this.quantityText = view.findViewById(R.id.quantityTv);
            view.findViewById(R.id.cardMyProductLayout);
            this.linkedProductLayout = view.findViewById(R.id.linkProductID);
            view.findViewById(R.id.cartViewIMg);
            this.linkedProductText = view.findViewById(R.id.LinkedProductCart);
            this.linkedLayout = view.findViewById(R.id.linkedLay);
            this.modelNumberText = view.findViewById(R.id.idModelNumber);
            this.outOfStockLayout = view.findViewById(R.id.FL_Outofstock);
            this.outOfStockText = view.findViewById(R.id.Tv_Outofstock);
            this.detailLayout = view.findViewById(R.id.productDetailLayout1);
            this.removeItemButton = view.findViewById(R.id.remove_item);
            this.addItemButton = view.findViewById(R.id.add_item);
            this.itemAmountText = view.findViewById(R.id.iteam_amount);
            this.variantText = view.findViewById(R.id.Itemvariant);
            this.inventoryCountLayout = view.findViewById(R.id.inventory_count_label_ll);
            this.inventoryCountText = view.findViewById(R.id.inventory_count_label);
            this.removeFromCartText = view.findViewById(R.id.RemovetoCard);
            this.moveToWishlistText = view.findViewById(R.id.Move_towishlist);
        }
    }
}
