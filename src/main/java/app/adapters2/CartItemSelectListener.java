/*
 * Click handler for one BrandListAdapter2 row that passes the row's item to the adapter's listener
 * and then redraws every row. The position is fixed when the listener is built.
 */
package app.adapters2;

import android.view.View;

// Position updated first, then delegates to change listener
public final class CartItemSelectListener implements View.OnClickListener {
    public final BrandListAdapter2 outer;
    public final int position;

    public CartItemSelectListener(BrandListAdapter2 brandListAdapter2, int position) {
        this.outer = brandListAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrandListAdapter2 brandListAdapter2 = this.outer;
        int i = this.position;
        brandListAdapter2.selectedPosition = i;
        try {
            this.outer.listener.onBrandSelected(this.outer.items.get(i));
            // Reached only when the lookup and the callback both return normally; an exception
            // from either is swallowed by the catch below and skips the redraw.
            this.outer.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
