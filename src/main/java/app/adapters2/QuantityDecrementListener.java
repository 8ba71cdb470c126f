/*
 * Lowers a product row's shown quantity by one and reports it to the cart listener. At zero it
 * swaps the plus/minus controls back to the add button without notifying the listener.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ProductListAdapter parent;
    public final int position;

    public QuantityDecrementListener(int i, ProductListAdapter.ProductViewHolder viewHolder, ProductListAdapter productListAdapter) {
        this.parent = productListAdapter;
        this.holder = viewHolder;
        this.position = i;
    }
    @Override
    public void onClick(View view) {
        // Throws NumberFormatException if the text is not a plain integer.
        int parseInt = Integer.parseInt(String.valueOf(this.holder.amountText.getText()));
        TextView txtView = this.holder.amountText;
        // For example, "1" becomes "0" and calls onDecrement; a later tap on "0" only swaps the
        // controls back.
        if (parseInt == 0) {
            txtView.setText("0");
            this.holder.addButton.setVisibility(View.VISIBLE);
            this.holder.plusMinusLayout.setVisibility(View.GONE);
            return;
        }
        txtView.setText("" + (parseInt - 1));
        this.parent.listener.onDecrement(this.position, this.parent.items);
    }

}
