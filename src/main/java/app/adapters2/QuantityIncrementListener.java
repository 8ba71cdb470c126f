/*
 * Plus button for a product row. It reads the current amount from the row's text and the limit
 * from the option's subCategory. Below the limit, it adds one, shows the new value and calls the
 * adapter listener's onQuantityChanged. Example: with text "2" and subCategory "3", the text
 * becomes "3", and the next tap is ignored.
 */
package app.adapters2;

import android.view.View;

import app.model2.ServiceOptions;

public final class QuantityIncrementListener implements View.OnClickListener {
    public final ProductListAdapter parent;
    public final ProductListAdapter.ProductViewHolder holder;
    public final ServiceOptions item;
    public final int position;

    public QuantityIncrementListener(int i, ProductListAdapter.ProductViewHolder productViewHolder, ProductListAdapter productListAdapter, ServiceOptions serviceOptions) {
        this.parent = productListAdapter;
        this.holder = productViewHolder;
        this.item = serviceOptions;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Both the shown amount and subCategory must be integer text, or parseInt throws
        // NumberFormatException.
        int count = Integer.parseInt(String.valueOf(this.holder.amountText.getText()));
        if (count < Integer.parseInt(this.item.subCategory)) {
            count++;
            this.holder.amountText.setText("" + count);
            this.parent.listener.onQuantityChanged(this.position, this.parent.items);
        }
    }
}
