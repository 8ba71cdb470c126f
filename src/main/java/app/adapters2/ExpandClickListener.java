/*
 * Forwards a tap on a product row's add control to the adapter's cart listener. It passes the row
 * position, the holder's plus/minus layout and add button, and the adapter's item list, so the
 * listener can change those views and the list.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners2.CartListener;


public final class ExpandClickListener implements View.OnClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ProductListAdapter parent;
    public final int position;

    public ExpandClickListener(int i, ProductListAdapter.ProductViewHolder viewHolder, ProductListAdapter productListAdapter) {
        this.parent = productListAdapter;
        this.position = i;
        this.holder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        CartListener listener = this.parent.listener;
        LinearLayout plusMinusLay = this.holder.plusMinusLayout;
        TextView addBtn = this.holder.addButton;
        listener.onAddClick(this.position, plusMinusLay, addBtn, this.parent.items);
    }
}
