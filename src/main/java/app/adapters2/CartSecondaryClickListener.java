/*
 * Click handler for a cart row's detail area: on tap it passes its stored row index to
 * cartListener.onProductDetailsClicked and changes nothing else.
 */
package app.adapters2;

import android.view.View;

public final class CartSecondaryClickListener implements View.OnClickListener {

    public final CartAdapter cartAdapter;
    public final int position;

    public CartSecondaryClickListener(CartAdapter cartAdapter, int i) {
        this.cartAdapter = cartAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.cartAdapter.cartListener.onProductDetailsClicked(this.position);
    }
}
