/*
 * Marks the tapped row as the address adapter's selectedAddressPosition and reports it to
 * secondaryListener.onItemClick. It then calls notifyDataSetChanged, so every row rebinds with the
 * new selection.
 */
package app.adapters2;

import android.view.View;

public final class SortClickListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;
    public SortClickListener(ProductAddressAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View view) {
        owner.selectedAddressPosition = position;
        owner.secondaryListener.onItemClick(owner.selectedAddressPosition);
        // Called after the listener, so any list change the listener makes is also picked up by
        // the rebind.
        owner.notifyDataSetChanged();
    }
}
