/*
 * Parses the row's shown quantity. Text that is not an integer is printed and ignored. A count of
 * zero switches the row back to the add button. Any other count is shown lowered by one before
 * presenter.onDecrement is called.
 */
package app.productlist.adapter;

import android.view.View;
import android.widget.TextView;

import app.zalberen.cart.CartQuantityListener;

// Click handler for the "remove_item" button of a product row.
public final class QuantityDecrementListener implements View.OnClickListener {

	public final ProductListAdapter adapter;
	public final ProductListAdapter.ProductViewHolder holder;
	public final int position;

	public QuantityDecrementListener(int i, ProductListAdapter.ProductViewHolder productviewholder,
			ProductListAdapter productlistadapter) {
		adapter = productlistadapter;
		holder = productviewholder;
		position = i;
	}

	@Override
	public void onClick(View v) {
		ProductListAdapter.ProductViewHolder productviewholder = holder;
		int j;
		try {
			j = Integer.parseInt(String.valueOf(productviewholder.itemAmount.getText()));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		TextView textview = productviewholder.itemAmount;
		try {
			// For example "3" shows "2" and then calls the presenter. Because the text changes
			// first, a presenter exception leaves the lowered count on screen.
			if (j == 0) {
				textview.setText("0");
				productviewholder.addButton.setVisibility(View.VISIBLE);
				productviewholder.plusMinusLayout.setVisibility(View.GONE);
				return;
			}
			j--;
			textview.setText((new StringBuilder()).append(j).append("").toString());
			adapter.presenter.onDecrement(position, adapter.items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
