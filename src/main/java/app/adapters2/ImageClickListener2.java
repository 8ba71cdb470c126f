/*
 * Reports a tap on a product row to the adapter's cart listener as an item click for the captured
 * position.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener2 implements View.OnClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ProductListAdapter parent;
    public final int position;

    /**
     * The position is fixed when this listener is built, so a row that later moves still reports
     * its old position.
     */
    public ImageClickListener2(int i, ProductListAdapter.ProductViewHolder viewHolder, ProductListAdapter productListAdapter) {
        this.parent = productListAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = this.holder.productImage;
        this.parent.listener.onItemClick(this.position);
    }
}
