/*
 * Click handler for a cart row's linked-product area: it keeps the row index and, on tap, passes
 * it to cartListener.onLinkedProductClicked without changing the list.
 */
package app.adapters2;

import android.view.View;

public final class CartItemClickListener implements View.OnClickListener {

    public final CartAdapter cartAdapter;
    public final int position;

    public CartItemClickListener(CartAdapter cartAdapter, int i) {
        this.cartAdapter = cartAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.cartAdapter.cartListener.onLinkedProductClicked(this.position);
    }
}
