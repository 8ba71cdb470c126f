/*
 * Click handler that tells the cart adapter's listener to remove the item at the position captured
 * when the row was bound.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

public final class ItemRemoveListener2 implements View.OnClickListener {
    public final CartAdapter adapter;
    public final int position;
    public final CartAdapter.CartViewHolder viewHolder;

    public ItemRemoveListener2(int position, CartAdapter.CartViewHolder viewHolder, CartAdapter adapter) {
        this.position = position;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        TextView moveToWishlistText = viewHolder.moveToWishlistText;
        // Only the position is passed; the listener decides what removal means for the list.
        adapter.cartListener.onRemove(position);
    }
}
