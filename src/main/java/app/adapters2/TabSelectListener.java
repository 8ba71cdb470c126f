/*
 * Stores the tapped row as the address adapter's selectedOrderPosition and reports it to
 * secondaryListener.onItemClick. It then calls notifyDataSetChanged, so all rows rebind;
 * SortClickListener does the same with selectedAddressPosition.
 */
package app.adapters2;

import android.view.View;

public final class TabSelectListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;
    public TabSelectListener(ProductAddressAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View view) {
            owner.selectedOrderPosition = position;
            owner.secondaryListener.onItemClick(owner.selectedOrderPosition);
            owner.notifyDataSetChanged();
    }
}
