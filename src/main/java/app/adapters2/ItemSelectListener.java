/*
 * Records the tapped row as the address adapter's selectedOrderPosition and hands that row's item
 * to actionListener.onItemAction.
 */
package app.adapters2;

import android.view.View;

public final class ItemSelectListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;
    public ItemSelectListener(ProductAddressAdapter owner, int position) { this.owner = owner; this.position = position; }
    @Override
    public void onClick(View view) {
            owner.selectedOrderPosition = position;
            // Reads the item through the field just written, so the list must still hold that
            // index or get throws IndexOutOfBoundsException.
            owner.actionListener.onItemAction(owner.items.get(owner.selectedOrderPosition));
    }
}
