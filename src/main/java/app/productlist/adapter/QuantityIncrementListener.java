/*
 * Click handler for a row's add_item button: it parses the shown quantity, shows it raised by one
 * and calls presenter.onIncrement. Text that is not an integer throws and is caught, so nothing
 * changes.
 */
package app.productlist.adapter;

import android.view.View;

import app.zalberen.cart.CartQuantityListener;

public final class QuantityIncrementListener implements View.OnClickListener {

	public final ProductListAdapter adapter;
	public final ProductListAdapter.ProductViewHolder holder;
	public final int position;

	public QuantityIncrementListener(int i, ProductListAdapter.ProductViewHolder productviewholder,
			ProductListAdapter productlistadapter) {
		adapter = productlistadapter;
		holder = productviewholder;
		position = i;
	}

	@Override
	public void onClick(View v) {
		try {
			int j = Integer.parseInt(String.valueOf(holder.itemAmount.getText()));
			// quantity stays below one million
			if (j < 0xf4240) {
				j++;
				holder.itemAmount.setText((new StringBuilder()).append(j).append("").toString());
				adapter.presenter.onIncrement(position, adapter.items);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
