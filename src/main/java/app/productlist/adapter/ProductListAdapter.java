/*
 * Binds each CartItemData to a pathlab_adapter row, switching the rating, discount, add-button and
 * message-point sections on or off from the item's strings. It loads the image through Glide and
 * fills a nested NestedCartAdapter list. Each bind creates new click listeners that hold the row
 * position and holder and call back into this adapter's presenter or listener. Those listeners
 * share clickGuard, selectedPosition and mode with the adapter. In "Single" mode, selectedPosition
 * decides which row's check box is ticked.
 */
package app.productlist.adapter;

import android.content.Context;
import android.graphics.Color;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.zalberen.cart.CartQuantityListener;
import app.zalberen.cart.ProductSelectionListener;
import com.bumptech.glide.Glide;
import model.CartItemData;
import app.adapters.NestedCartAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.model2.ServiceDetails;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

	/**
	 * Replaced on every bind, so it holds the nested adapter of the row bound most recently, not
	 * of any particular row.
	 */
	public NestedCartAdapter innerAdapter;
	/**
	 * 0 means a nested item click is accepted; ChildSelectionListener raises it and resets it
	 * after one second.
	 */
	public int clickGuard;
	public final ArrayList<CartItemData> items;
	public final Context context;
	/**
	 * SelectCheckboxListener casts this back to ProductSelectionListener to report selections.
	 */
	public final AdapterCallback listener;
	public final CartQuantityListener presenter;
	/**
	 * "Single" turns on single selection; any other value leaves each check box to the item's own
	 * selected flag. It must be non-null, because binding calls mode.equals.
	 */
	public String mode;
	/**
	 * -1 means no row has been chosen; SelectCheckboxListener sets it to the clicked row.
	 */
	public int selectedPosition;

	/**
	 * The list is expected to hold CartItemData. The field refers to the caller's list itself, so
	 * the listeners see later changes to it, but rows only change after a notify call.
	 */
	public ProductListAdapter(ArrayList arraylist, Context context,
			ProductSelectionListener productselectionlistener,
			CartQuantityListener cartquantitylistener, String s) {
		clickGuard = 0;
		selectedPosition = -1;
		mode = "";
		items = arraylist;
		this.context = context;
		listener = productselectionlistener;
		presenter = cartquantitylistener;
		mode = s;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(ProductViewHolder productviewholder, int i) {
		// The nested adapter is set only for non-empty message points. A recycled row whose new
		// item has none keeps its old adapter, but that list is hidden further down.
		CartItemData customerCartItem = items.get(i);

		ArrayList<ServiceDetails> messagePointsList = customerCartItem.messagePoints;
		innerAdapter = new NestedCartAdapter(messagePointsList, new ChildSelectionListener(this));
		if (!messagePointsList.isEmpty()) {
			productviewholder.messagePointsList.setAdapter(innerAdapter);
		}

		productviewholder.brandName.setText(customerCartItem.brandName);
		// An empty warrantyRating hides the rating block. A null value throws NullPointerException
		// here, because equals is called on it.
		if (!customerCartItem.warrantyRating.equals("")) {
			productviewholder.rateNowLayout.setVisibility(View.VISIBLE);
			productviewholder.warrantyRating.setText(customerCartItem.warrantyRating);
			productviewholder.warrantyRatingCount.setText(customerCartItem.warrantyRatingCount);
			String s = customerCartItem.ratingColor;
			// mutate() gives this row its own drawable state, so the tint does not spread to other
			// users of discountbackground.
			Drawable d = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.discountbackground).mutate());
			// ratingColor is hex digits without '#', e.g. "FF9800" becomes "#FF9800". A malformed
			// value makes parseColor throw, and nothing here catches it.
			DrawableCompat.setTint(d, Color.parseColor((new StringBuilder("#")).append(s).toString()));
			productviewholder.warrantyRatingLayout.setBackground(d);
		} else {
			productviewholder.rateNowLayout.setVisibility(View.GONE);
		}

		// An empty discount hides the struck-through price and both discount badges together.
		if (customerCartItem.discount.equals("")) {
			productviewholder.actualPrice.setVisibility(View.GONE);
			productviewholder.discountOffLayout.setVisibility(View.GONE);
			productviewholder.discountOffLayout2.setVisibility(View.GONE);
		} else {
			productviewholder.actualPrice.setVisibility(View.VISIBLE);
			productviewholder.discountOffLayout.setVisibility(View.VISIBLE);
			productviewholder.discountOffLayout2.setVisibility(View.VISIBLE);
			productviewholder.discount.setText(customerCartItem.discount);
			productviewholder.discountAmount.setText(customerCartItem.discountLabel);
		}

		productviewholder.brandName.setText(customerCartItem.brandName);
		productviewholder.productName.setText(customerCartItem.productName);
		String s1 = customerCartItem.productPrice;
		productviewholder.addButtonLayout.setVisibility(View.VISIBLE);

		// Only the exact string "0" shows the add button; any other value, including "", shows the
		// plus/minus controls.
		if (customerCartItem.quantity.equals("0")) {
			productviewholder.addButton.setVisibility(View.VISIBLE);
			productviewholder.plusMinusLayout.setVisibility(View.GONE);
		} else {
			productviewholder.plusMinusLayout.setVisibility(View.VISIBLE);
			productviewholder.addButton.setVisibility(View.GONE);
		}

		// Listeners are created on each bind and hold this bind's position i and holder. If items
		// move without a rebind, they act on the old index.
		productviewholder.addButton.setOnClickListener(new ProductRowClickListener(i, productviewholder, this));
		productviewholder.itemAmount.setText(customerCartItem.quantity);
		QuantityDecrementListener quantitydecrementlistener = new QuantityDecrementListener(i, productviewholder, this);
		productviewholder.removeItem.setOnClickListener(quantitydecrementlistener);

		QuantityIncrementListener quantityincrementlistener = new QuantityIncrementListener(i, productviewholder, this);
		productviewholder.addItem.setOnClickListener(quantityincrementlistener);

		try {
			// The price is cleared first. A null productPrice makes s1.equals throw, which is
			// caught, so the field stays blank instead of showing a recycled row's price.
			productviewholder.productPrice.setText("");
			if (s1.equals("") && s1.equals("null")) {
				s1.equals(null);
			}
			productviewholder.productPrice.setText(customerCartItem.productPrice);
		} catch (Exception e) {
		}

		try {
			productviewholder.actualPrice.setText("");
			// A null actualPrice throws at the first equals and leaves the text cleared. Any
			// non-null value, including "", reaches the else branch.
			if (customerCartItem.actualPrice.equals("") && customerCartItem.actualPrice.equals("null")
					&& customerCartItem.actualPrice.equals(null) && customerCartItem.actualPrice == null) {
				productviewholder.actualPrice.setText("");
			} else {
				productviewholder.actualPrice.setText(customerCartItem.actualPrice);
				TextView textview = productviewholder.actualPrice;
				// strike through the original price
				textview.setPaintFlags(textview.getPaintFlags() | 0x10);
			}
		} catch (Exception e1) {

		}

		productviewholder.rating.setText(customerCartItem.rating);
		productviewholder.totalRating.setText(customerCartItem.totalRating);
		// The placeholder is shown while loading and also when the load fails.
		Glide.with(context).load(customerCartItem.imageUrl).
				placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productviewholder.productImage);
		ProductImageClickListener productimageclicklistener = new ProductImageClickListener(i, productviewholder,
				this);
		// The whole row, not only the image, opens the image handler.
		productviewholder.rowLayout.setOnClickListener(productimageclicklistener);

        // An empty message-point list hides the section, its divider and the nested list.
        if (customerCartItem.messagePoints.isEmpty() || customerCartItem.messagePoints.size() == 0) {
            productviewholder.messagePointsLayout.setVisibility(View.GONE);
            productviewholder.verticalLine.setVisibility(View.GONE);
            productviewholder.messagePointsList.setVisibility(View.GONE);
        } else {
            productviewholder.messagePointsLayout.setVisibility(View.VISIBLE);
			productviewholder.verticalLine.setVisibility(View.VISIBLE);
			productviewholder.messagePointsList.setVisibility(View.VISIBLE);

			messagePointsList = customerCartItem.messagePoints;
			innerAdapter = new NestedCartAdapter(messagePointsList, new ChildSelectionListener(this));
            if (!messagePointsList.isEmpty()) {
                productviewholder.messagePointsList.setAdapter(innerAdapter);
            }
        }

		// The check box starts from the item's selected flag. The tag holds the same item so that
		// multi-select clicks can read it back.
		productviewholder.selectCheckBox.setChecked(items.get(i).selected);

		productviewholder.selectCheckBox.setTag(items.get(i));
		Log.d("checked_is__", String.valueOf(customerCartItem.selected));

		productviewholder.selectCheckBox.setOnClickListener(new SelectCheckboxListener(this, i, customerCartItem));
		// In "Single" mode this overrides the flag: with selectedPosition 2, only row 2 is ticked
		// once notifyDataSetChanged rebinds every row.
		if (mode.equals("Single")) {
			if (selectedPosition == i) {
				productviewholder.selectCheckBox.setChecked(true);
			} else {
				productviewholder.selectCheckBox.setChecked(false);
			}
		}
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
		// attachToRoot is false because RecyclerView adds the row view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.pathlab_adapter, viewgroup, false);
		return new ProductViewHolder(view);
	}

	public interface AdapterCallback {
	}

	/**
	 * Caches the pathlab_adapter views by id once per created row. An id missing from the layout
	 * leaves a null field, which fails only when binding uses it.
	 */
	public final class ProductViewHolder extends RecyclerView.ViewHolder {

		public final LinearLayout rowLayout;
		public final TextView discount;
		public final TextView discountAmount;
		public final TextView productName;
		public final TextView productPrice;
		public final TextView actualPrice;
		public final TextView rating;
		public final TextView totalRating;
		public final ImageView productImage;
		public final RelativeLayout discountOffLayout;
		public final TextView brandName;
		public final RelativeLayout discountOffLayout2;
		public final TextView warrantyRating;
		public final TextView warrantyRatingCount;
		public final LinearLayout rateNowLayout;
		public final LinearLayout messagePointsLayout;
		public final RecyclerView messagePointsList;
		public final LinearLayout warrantyRatingLayout;
		public final LinearLayout verticalLine;
		public final CheckBox selectCheckBox;
		public final LinearLayout addButtonLayout;
		public final LinearLayout plusMinusLayout;
		public final TextView addButton;
		public final TextView removeItem;
		public final TextView addItem;
		public final TextView itemAmount;

		public ProductViewHolder(View view) {
			super(view);
			LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.itemAutosizesetOf_prdLL);
			rowLayout = (LinearLayout) view.findViewById(R.id.linear_prdRowLL);
			discount = (TextView) view.findViewById(R.id.discount);
			discountAmount = (TextView) view.findViewById(R.id.discount1);
			productName = (TextView) view.findViewById(R.id.warranty_Prdname);
			productPrice = (TextView) view.findViewById(R.id.productPrice);
			actualPrice = (TextView) view.findViewById(R.id.actualPrice);
			rating = (TextView) view.findViewById(R.id.rating);
			totalRating = (TextView) view.findViewById(R.id.totelrating);
			productImage = (ImageView) view.findViewById(R.id.productImage);
			discountOffLayout = (RelativeLayout) view.findViewById(R.id.rvl_discoutOff);
			// The strike-through flag is set once per created row and again on bind when a price
			// is shown.
			TextView textview = actualPrice;
			// strike through the original price
			textview.setPaintFlags(textview.getPaintFlags() | 0x10);
			brandName = (TextView) view.findViewById(R.id.warranty_PrdBrandname);
			discountOffLayout2 = (RelativeLayout) view.findViewById(R.id.rvl_discoutOff1);
			warrantyRating = (TextView) view.findViewById(R.id.warranty_rating);
			warrantyRatingCount = (TextView) view.findViewById(R.id.warranty_rating_count);
			rateNowLayout = (LinearLayout) view.findViewById(R.id.LL_RateNow);
			messagePointsLayout = (LinearLayout) view.findViewById(R.id.LL_message_points);
			messagePointsList = (RecyclerView) view.findViewById(R.id.RC_message_points);
			warrantyRatingLayout = (LinearLayout) view.findViewById(R.id.LL_warranty_rating);
			verticalLine = (LinearLayout) view.findViewById(R.id.LL_vertical_line);
			LinearLayout linearlayout1 = (LinearLayout) view.findViewById(R.id.cb_selectedPrbLL);
			selectCheckBox = (CheckBox) view.findViewById(R.id.cb_selectedPrb_);
			addButtonLayout = (LinearLayout) view.findViewById(R.id.Addbutton_LL);
			plusMinusLayout = (LinearLayout) view.findViewById(R.id.LL_plusandmis);
			addButton = (TextView) view.findViewById(R.id.Addbutton);
			removeItem = (TextView) view.findViewById(R.id.remove_item);
			addItem = (TextView) view.findViewById(R.id.add_item);
			itemAmount = (TextView) view.findViewById(R.id.iteam_amount);
		}
	}
}
