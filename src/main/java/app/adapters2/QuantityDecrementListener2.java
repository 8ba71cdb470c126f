/*
 * Click handler that lowers a cart item's quantity by one, reading the current amount from the
 * row's text and reporting the new amount to the cart listener.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

public final class QuantityDecrementListener2 implements View.OnClickListener {
    public final int position;
    public final CartAdapter.CartViewHolder viewHolder;
    public final CartAdapter adapter;

    public QuantityDecrementListener2(int position, CartAdapter.CartViewHolder viewHolder, CartAdapter adapter) {
        this.position = position;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Throws NumberFormatException if the shown text is not a whole number.
        int amount = Integer.parseInt(String.valueOf(viewHolder.itemAmountText.getText()));
        TextView amountText = viewHolder.itemAmountText;


        // At zero the text is rewritten as 0 and the listener is not called, so quantity never
        // goes negative.
        if (amount == 0) {
            amountText.setText("0");
        } else {
            amount = amount - 1;
            amountText.setText(amount + "");
            // For example, 3 becomes 2 and onDecrement gets this position, the items and 2.
            adapter.cartListener.onDecrement(this.position, adapter.items, amount);
        }
    }
}
