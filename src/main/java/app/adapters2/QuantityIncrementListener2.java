/*
 * Click handler that raises a cart item's quantity by one while it stays under a limit, then
 * notifies the cart listener.
 */
package app.adapters2;

import android.view.View;

public final class QuantityIncrementListener2 implements View.OnClickListener {
    public final int position;
    public final CartAdapter.CartViewHolder viewHolder;
    public final CartAdapter adapter;

    public QuantityIncrementListener2(int position, CartAdapter.CartViewHolder viewHolder, CartAdapter adapter) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int amount = Integer.parseInt(String.valueOf(viewHolder.itemAmountText.getText()));

        // The limit is adapter.selectedItem.manufacturer parsed as an integer; with a limit of 5,
        // amount 4 becomes 5, and at 5 nothing happens.
        if (amount < Integer.parseInt(adapter.selectedItem.manufacturer)) {
            amount = amount + 1;
            viewHolder.itemAmountText.setText(amount + "");
            // Only the position and items are passed; the new amount is not.
            adapter.cartListener.onIncrement(position, adapter.items);
        }
    }
}
