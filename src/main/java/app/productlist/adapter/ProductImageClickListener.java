/*
 * Whole-row click handler that passes its bind-time position and the adapter's item list to
 * presenter.onImageClick. Any exception thrown by the presenter is printed and swallowed, so a
 * failing handler does not crash the click.
 */
package app.productlist.adapter;

import android.view.View;
import android.widget.ImageView;

import app.zalberen.cart.CartQuantityListener;

public final class ProductImageClickListener implements View.OnClickListener {

	public final ProductListAdapter adapter;
	public final int position;
	public final ProductListAdapter.ProductViewHolder holder;

	public ProductImageClickListener(int i, ProductListAdapter.ProductViewHolder productviewholder,
			ProductListAdapter productlistadapter) {
		adapter = productlistadapter;
		position = i;
		holder = productviewholder;
	}

	@Override
	public void onClick(View v) {
		try {
			ImageView productimage = holder.productImage;
			adapter.presenter.onImageClick(position, adapter.items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
