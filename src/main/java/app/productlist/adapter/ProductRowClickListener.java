/*
 * Forwards the bind-time position, the row's plus/minus layout and add button, and the adapter's
 * item list to presenter.onAddClicked, so the presenter can switch those two views. Exceptions are
 * printed and swallowed.
 */
package app.productlist.adapter;

import android.view.View;

import app.zalberen.cart.CartQuantityListener;

// Click handler for the "Addbutton" of a product row.
public final class ProductRowClickListener implements View.OnClickListener {

	public final ProductListAdapter adapter;
	public final int position;
	public final ProductListAdapter.ProductViewHolder holder;

	public ProductRowClickListener(int i, ProductListAdapter.ProductViewHolder productviewholder,
			ProductListAdapter productlistadapter) {
		adapter = productlistadapter;
		position = i;
		holder = productviewholder;
	}

	@Override
	public void onClick(View v) {
		try {
			adapter.presenter.onAddClicked(position, holder.plusMinusLayout,
					holder.addButton, adapter.items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
