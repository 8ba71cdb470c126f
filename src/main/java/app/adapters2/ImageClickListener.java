/*
 * Passes a tap on a product image to the product list adapter's listener as onProductImageClick,
 * with the bound position.
 */
package app.adapters2;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final ProductListAdapter owner;
    public final int position;
    public final ProductListAdapter.ProductViewHolder holder;
    /**
     * The arguments come in a different order from the fields: position, then holder, then owner.
     */
    public ImageClickListener(int position, ProductListAdapter.ProductViewHolder holder, ProductListAdapter owner) { this.owner = owner; this.position = position; this.holder = holder; }
    @Override
    public void onClick(View view) { owner.listener.onProductImageClick(position); }
}
