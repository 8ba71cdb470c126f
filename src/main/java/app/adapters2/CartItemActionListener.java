/*
 * Click handler for one BrandListAdapter2 row. It records the row's position as the adapter's
 * selectedPosition and then reads that row's item. The position is fixed when the listener is
 * built.
 */
package app.adapters2;

import android.view.View;

public final class CartItemActionListener implements View.OnClickListener {
    public final BrandListAdapter2 outer;
    public final int position;

    public CartItemActionListener(BrandListAdapter2 brandListAdapter2, int position) {
        this.outer = brandListAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrandListAdapter2 brandListAdapter2 = this.outer;
        int i = this.position;
        brandListAdapter2.selectedPosition = i;
        try {
            this.outer.items.get(i);
            // no action is attached to the item; the exception ends the click
            throw null;
        } catch (Exception e) {
        }
    }
}
