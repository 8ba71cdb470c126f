/*
 * Selects a tapped address row: stores its position in the adapter, tells the secondary listener,
 * then redraws every row.
 */
package app.adapters2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;

    public IndexClickListener(ProductAddressAdapter productAddressAdapter, int i) {
        this.owner = productAddressAdapter;
        this.position = i;
    }
    public void onClick(View view) {
        int i = this.position;
        owner.selectedAddressPosition = i;
        owner.secondaryListener.onItemClick(i);
        // Redraws all rows, not only this one, so the row that held the old selection is rebound
        // too.
        this.owner.notifyDataSetChanged();
    }
}
