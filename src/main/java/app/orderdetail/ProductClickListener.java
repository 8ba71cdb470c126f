/*
 * Row click handler created on each bind; on a click it only reads the adapter's ProductNavigator
 * callback, which throws if that callback is null.
 */
package app.orderdetail;

import android.view.View;

public final class ProductClickListener implements View.OnClickListener {

    public final ProductAdapter.ProductViewHolder pViewHolder;
    public final ProductAdapter adapter;

    public ProductClickListener(ProductAdapter productAdapter, int i, ProductAdapter.ProductViewHolder pViewHolder) {
        this.adapter = productAdapter;
        this.pViewHolder = pViewHolder;
    }

    @Override
    public void onClick(View view) {

        this.adapter.callback.getClass();
    }
}
