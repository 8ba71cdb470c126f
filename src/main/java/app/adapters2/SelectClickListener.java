/*
 * Selects a tapped address row: stores its position as selectedAddressPosition, reports it to
 * secondaryListener, then redraws all rows.
 */
package app.adapters2;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;

    public SelectClickListener(ProductAddressAdapter productAddressAdapter, int i) {
        this.owner = productAddressAdapter;
        this.position = i;
    }
    public void onClick(View view) {
        int i = this.position;
        owner.selectedAddressPosition = i;
        // The listener runs after the new position is stored but before the redraw.
        owner.secondaryListener.onItemClick(i);
        this.owner.notifyDataSetChanged();
    }
}
