/*
 * Stores a row's checkbox click in the shared ServiceCartAdapter. The clicked row becomes
 * selectedPosition, and outside "Single" mode the box's new checked state is copied into that
 * row's item.
 */
package app.productlist.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import model.CartItemData;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final ServiceCartAdapter cartAdapter;
    public final int itemPosition;

    public CheckBoxClickListener(ServiceCartAdapter cartAdapter2, int position, CartItemData item) {
        cartAdapter = cartAdapter2;
        itemPosition = position;
    }

    @Override
    public void onClick(View view) {
        cartAdapter.selectedPosition = itemPosition;

        // In "Single" mode onBindViewHolder checks only the selectedPosition row, so a rebind shows it.
        if (cartAdapter.selectionMode.equals("Single")) {
            cartAdapter.notifyDataSetChanged();
            return;
        }

        CheckBox checkBox = (CheckBox) view;
        CartItemData clickedItem = (CartItemData) checkBox.getTag();
        // CompoundButton toggles its state before it calls the click listener, so this is the
        // value after the click.
        boolean isChecked = checkBox.isChecked();

        Log.d("checked___", String.valueOf(isChecked));
        Boolean selectedValue = isChecked;
        clickedItem.selected = selectedValue;

        ArrayList<CartItemData> items = cartAdapter.items;
        // The tag was set to items.get(position) during binding, so while the list is unchanged
        // both writes reach the same item.
        items.get(itemPosition).selected = selectedValue;

        CartItemData finalItem = items.get(itemPosition);
    }
}
