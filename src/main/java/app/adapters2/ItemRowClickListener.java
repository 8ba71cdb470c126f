/*
 * Forwards a tap on a row to the address adapter's secondaryListener, with the position captured
 * at bind time.
 */
package app.adapters2;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;
    public ItemRowClickListener(ProductAddressAdapter owner, int position) { this.owner = owner; this.position = position; }
    @Override
    public void onClick(View view) { owner.secondaryListener.onItemClick(position); }
}
