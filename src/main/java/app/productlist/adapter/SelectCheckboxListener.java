/*
 * Records the clicked row in adapter.selectedPosition, then works out which item to report. In
 * "Single" mode it is the item held since binding. Otherwise the clicked box's checked state is
 * written into the tagged item and items.get(position), and that list item is reported.
 * notifyDataSetChanged then rebinds every row.
 */
package app.productlist.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import app.zalberen.cart.ProductSelectionListener;
import model.CartItemData;

// Click handler for the product selection check box (cb_selectedPrb_).
public final class SelectCheckboxListener implements View.OnClickListener {

	public final ProductListAdapter adapter;
    public final int position;
    public final CartItemData item;

    public SelectCheckboxListener(ProductListAdapter productlistadapter, int i, CartItemData cartitemdata) {
        adapter = productlistadapter;
        position = i;
        item = cartitemdata;
    }

    @Override
    public void onClick(View v) {
        // This is set in both modes, but binding reads it only in "Single" mode.
        adapter.selectedPosition = position;

        Object obj;

        if (adapter.mode.equals("Single")) {
            obj = item;
        } else {
            CheckBox checkbox = (CheckBox) v;
            // The tag was set at bind to items.get(i), so both writes normally reach the same
            // object.
            obj = (CartItemData)checkbox.getTag();
            Boolean flag = Boolean.valueOf(checkbox.isChecked());
            Log.d("checked___", String.valueOf(flag));
            ((CartItemData) (obj)).selected = flag.booleanValue();
            adapter.items.get(position).selected = flag.booleanValue();
            obj = adapter.items.get(position);
        }
        ((ProductSelectionListener) adapter.listener).onSelected(((CartItemData) (obj)));
        // A full rebind is needed in "Single" mode so the previously ticked row is unticked.
        adapter.notifyDataSetChanged();
    }
}
