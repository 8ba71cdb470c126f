/*
 * Fills a RecyclerView with cart rows from a shared list of CartItemData, using one
 * servicecartview_adapter layout per row. Each bind writes the item's texts, shows or hides the
 * discount, rating, quantity and detail sections, loads the image with Glide, and attaches new
 * click listeners that capture the holder and the bind-time position. Those listeners and
 * NestedCartCallback read and write this adapter's public fields (items, hostContext, requestLock,
 * selectedPosition), so those fields are the state the row handlers share.
 */
package app.productlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.util.ArrayList;

import app.listener2.CartHost;
import app.zalberen.cart.ActivityHolder;
import model.CartItemData;
import app.adapters.NestedCartAdapter;

public final class ServiceCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed in is stored itself and shared with the listeners and the host. Any change
     * to it needs a notify call before the rows and getItemCount reflect it.
     */
    public final ArrayList<CartItemData> items;
    public final Context context;
    /**
     * The constructor only accepts an ActivityHolder here, and QuantityIncrementListener2 casts it
     * back to reach the activity.
     */
    public final CartHost hostContext;
    /**
     * This is replaced on every bind, so it holds the nested adapter of the row bound last, not of
     * any particular row.
     */
    public NestedCartAdapter nestedAdapter;
    /**
     * 0 means free. NestedCartCallback sets it to 1 on a click and back to 0 one second later.
     */
    public int requestLock = 0;
    /**
     * -1 means no row is selected. CheckBoxClickListener writes the clicked row's position here.
     */
    public int selectedPosition = -1;
    public final String selectionMode = "";

    public ServiceCartAdapter(ArrayList<CartItemData> items, ZalbeRenProductsRowActivity context, ActivityHolder hostContext) {
        this.items = items;
        this.context = context;
        this.hostContext = hostContext;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.servicecartview_adapter, parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates CartItemViewHolder, so this cast holds for every holder
        // passed in.
        CartItemViewHolder itemHolder = (CartItemViewHolder) holder;

        CartItemData item = items.get(position);
        // A new nested adapter and callback are built on each bind. The list only gets them when
        // the item has detail entries; otherwise a recycled list keeps its earlier adapter but is
        // hidden further down.
        nestedAdapter = new NestedCartAdapter(item.details, new NestedCartCallback(this));

        if (!item.details.isEmpty()) {
            itemHolder.messagePointsList.setAdapter(nestedAdapter);
        }

        itemHolder.brandNameText.setText(item.brandName);

        // Compared with equals, so warrantyRating must not be null. An empty value hides the whole
        // rating block.
        if (item.warrantyRating.equals("")) {
            itemHolder.rateNowLayout.setVisibility(View.GONE);
        } else {
            itemHolder.rateNowLayout.setVisibility(View.VISIBLE);

            itemHolder.warrantyRatingText.setText(item.warrantyRating);

            itemHolder.warrantyRatingCountText.setText(item.warrantyRatingCount);

            String hexColor = item.discountColor;

            Drawable d = AppCompatResources.getDrawable(context, R.drawable.discountbackground);
            // mutate gives this row its own drawable state, so the tint does not recolour other
            // views that use discountbackground.
            d = DrawableCompat.wrap(d.mutate());
            // discountColor holds hex digits without the '#', so "FF5722" becomes "#FF5722". A
            // value parseColor rejects throws IllegalArgumentException and ends the bind.
            DrawableCompat.setTint(d, Color.parseColor("#" + hexColor));

            itemHolder.warrantyRatingLayout.setBackground(d);
        }

        // An empty discount hides the struck-through actual price and both badge layouts.
        if (item.discount.equals("")) {
            itemHolder.actualPriceText.setVisibility(View.GONE);
            itemHolder.discountBadgeLayout.setVisibility(View.GONE);
            itemHolder.discountBadgeLayout2.setVisibility(View.GONE);
        } else {
            itemHolder.actualPriceText.setVisibility(View.VISIBLE);
            itemHolder.discountBadgeLayout.setVisibility(View.VISIBLE);
            itemHolder.discountBadgeLayout2.setVisibility(View.VISIBLE);

            itemHolder.discountLabel.setText(item.discount);
            itemHolder.discountPercent.setText(item.discountPercent);
        }

        itemHolder.brandNameText.setText(item.brandName);

        itemHolder.productNameText.setText(item.productName);

        String priceValue = item.price;

        itemHolder.addButtonLayout.setVisibility(View.VISIBLE);

        // Only the exact string "0" shows the add button; any other value, such as "2", shows the
        // minus, count and plus controls.
        if (item.quantity.equals("0")) {
            itemHolder.addButton.setVisibility(View.VISIBLE);
            itemHolder.quantityLayout.setVisibility(View.GONE);
        } else {
            itemHolder.quantityLayout.setVisibility(View.VISIBLE);
            itemHolder.addButton.setVisibility(View.GONE);
        }

        // The label is set for every row, including "0", and QuantityIncrementListener2 reads it
        // back as the current count.
        itemHolder.quantityText.setText(item.quantity);

        // The listeners are recreated on each bind so they capture this holder and position; a row
        // that moves without a rebind keeps its old position.
        PathLabQuantityDecrementListener decreaseListener = new PathLabQuantityDecrementListener(this, itemHolder, position);
        itemHolder.decreaseButton.setOnClickListener(decreaseListener);

        QuantityIncrementListener2 increaseListener = new QuantityIncrementListener2(this, itemHolder, position);
        itemHolder.increaseButton.setOnClickListener(increaseListener);

        try {
            // Cleared first, so if the lines below throw, a recycled row shows no price instead of
            // the previous item's.
            itemHolder.priceText.setText("");
            if (priceValue.equals("") && priceValue.equals("null")) {
                priceValue.equals(null);
            }
            itemHolder.priceText.setText(item.price);
        } catch (Exception e) {
        }

        try {
            // Cleared first for the same reason: a null actualPrice makes equals throw, which is
            // caught and leaves the text blank.
            itemHolder.actualPriceText.setText("");
            if (item.actualPrice.equals("") && item.actualPrice.equals("null")
                    && item.actualPrice.equals(null) && item.actualPrice == null) {
                itemHolder.actualPriceText.setText("");
            } else {
                itemHolder.actualPriceText.setText(item.actualPrice);
                // OR keeps the other paint flags, and the holder already set strike-through, so
                // repeating it changes nothing.
                itemHolder.actualPriceText.setPaintFlags(
                        itemHolder.actualPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } catch (Exception e) {
        }

        itemHolder.ratingText.setText(item.rating);
        itemHolder.totalRatingText.setText(item.totalRating);

        // The same placeholder drawable shows while the image loads and when the load fails.
        Glide.with(context).load(item.imageUrl)
                .placeholder(R.drawable.image_placeholder_cart)
                .error(R.drawable.image_placeholder_cart)
                .into(itemHolder.productImage);

        // With no details, the points block, the divider line and the list are hidden. Otherwise
        // they are shown and the list gets a new nested adapter.
        if (item.details.isEmpty() || item.details.size() == 0) {
            itemHolder.messagePointsLayout.setVisibility(View.GONE);
            itemHolder.verticalLineLayout.setVisibility(View.GONE);
            itemHolder.messagePointsList.setVisibility(View.GONE);
        } else {
            itemHolder.messagePointsLayout.setVisibility(View.VISIBLE);
            itemHolder.verticalLineLayout.setVisibility(View.VISIBLE);
            itemHolder.messagePointsList.setVisibility(View.VISIBLE);

            nestedAdapter = new NestedCartAdapter(item.details, new NestedCartCallback(this));

            if (!item.details.isEmpty()) {
                itemHolder.messagePointsList.setAdapter(nestedAdapter);
            }
        }

        Boolean isSelected = items.get(position).selected;
        // selected is a Boolean and is unboxed here, so a null value throws NullPointerException.
        itemHolder.selectCheckBox.setChecked(isSelected);

        // CheckBoxClickListener uses this tag to find the item to update on a click.
        itemHolder.selectCheckBox.setTag(items.get(position));
        Log.d("checked_is__", String.valueOf(item.selected));

        itemHolder.selectCheckBox.setOnClickListener(
                new CheckBoxClickListener(this, position, item));

        // This runs after the setChecked above, so in this mode the item's flag is overridden. For
        // example, selectedPosition 2 checks row 2 and unchecks every other bound row.
        if (selectionMode.equals("Single")) {
            itemHolder.selectCheckBox.setChecked(selectedPosition == position);
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from the shared list.
        return items.size();
    }

    /**
     * Holds the row's views. They are looked up once when the row is inflated and reused on every
     * later bind of that row.
     */
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout addButtonLayout;
        public final CheckBox selectCheckBox;
        public final LinearLayout quantityLayout;
        public final TextView addButton;
        public final TextView decreaseButton;
        public final TextView increaseButton;
        public final TextView quantityText;
        public final LinearLayout verticalLineLayout;
        public final LinearLayout messagePointsLayout;
        public final RecyclerView messagePointsList;
        public final TextView discountLabel;
        public final TextView discountPercent;
        public final TextView productNameText;
        public final TextView priceText;
        public final TextView actualPriceText;
        public final TextView ratingText;
        public final TextView totalRatingText;
        public final LinearLayout rateNowLayout;
        public final TextView warrantyRatingText;
        public final TextView warrantyRatingCountText;
        public final LinearLayout warrantyRatingLayout;
        public final ImageView productImage;
        public final RelativeLayout discountBadgeLayout;
        public final RelativeLayout discountBadgeLayout2;
        public final TextView brandNameText;

        public CartItemViewHolder(View itemView) {
            super(itemView);

            // Every id looked up here must exist in the layout. findViewById returns null for a
            // missing one, and the setPaintFlags call or a later bind then throws.
            LinearLayout itemLayout = itemView.findViewById(R.id.itemAutosizesetOf_prdLL);
            LinearLayout warrantyLayout = itemView.findViewById(R.id.linear_prdRowLL);
            discountLabel = itemView.findViewById(R.id.discount);
            discountPercent = itemView.findViewById(R.id.discount1);
            productNameText = itemView.findViewById(R.id.warranty_Prdname);
            priceText = itemView.findViewById(R.id.productPrice);
            actualPriceText = itemView.findViewById(R.id.actualPrice);
            ratingText = itemView.findViewById(R.id.rating);
            totalRatingText = itemView.findViewById(R.id.totelrating);
            productImage = itemView.findViewById(R.id.productImage);
            discountBadgeLayout = itemView.findViewById(R.id.rvl_discoutOff);
            actualPriceText.setPaintFlags(
                    actualPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            brandNameText = itemView.findViewById(R.id.warranty_PrdBrandname);
            discountBadgeLayout2 = itemView.findViewById(R.id.rvl_discoutOff1);
            warrantyRatingText = itemView.findViewById(R.id.warranty_rating);
            warrantyRatingCountText = itemView.findViewById(R.id.warranty_rating_count);
            rateNowLayout = itemView.findViewById(R.id.LL_RateNow);
            messagePointsLayout = itemView.findViewById(R.id.LL_message_points);
            messagePointsList = itemView.findViewById(R.id.RC_message_points);
            warrantyRatingLayout = itemView.findViewById(R.id.LL_warranty_rating);
            verticalLineLayout = itemView.findViewById(R.id.LL_vertical_line);
            LinearLayout checkboxLayout = itemView.findViewById(R.id.cb_selectedPrbLL);
            selectCheckBox = itemView.findViewById(R.id.cb_selectedPrb_);
            addButtonLayout = itemView.findViewById(R.id.Addbutton_LL);
            quantityLayout = itemView.findViewById(R.id.LL_plusandmis);
            addButton = itemView.findViewById(R.id.Addbutton);
            decreaseButton = itemView.findViewById(R.id.remove_item);
            increaseButton = itemView.findViewById(R.id.add_item);
            quantityText = itemView.findViewById(R.id.iteam_amount);
        }
    }
}
