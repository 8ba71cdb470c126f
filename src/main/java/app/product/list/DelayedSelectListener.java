/*
 * Passes a pick from the variants dialog back to the product row after a 320 ms delay. It writes
 * the chosen entry's postcode into the row's text, tells the host's select listener and grid
 * adapter, then closes the host's dialog.
 */
package app.product.list;

import android.os.Handler;

import java.util.ArrayList;

import m4.ItemClickListener;

import app.model2.ServiceDetails;

public final class DelayedSelectListener implements ItemClickListener {
    public final ProductListAdapter.ProductViewHolder holder;
    public final ArrayList items;
    public final ProductListAdapter host;

    public DelayedSelectListener(ProductListAdapter host, ArrayList items, ProductListAdapter.ProductViewHolder holder) {
        this.host = host;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final void onSelect(final ArrayList<ServiceDetails> model, final int position) {
        // apply the choice after a short delay, then close the dialog
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ServiceDetails modelItem = (ServiceDetails) items.get(position);
                String nonActiveSelect = modelItem.postcode;
                holder.nonActiveNameText.setText(nonActiveSelect);
                // This runs before the grid refresh and the dismiss, so the host's listener sees
                // the pick while the dialog is still open.
                host.itemClickListener.onSelect(items, position);
                host.gridAdapter.notifyDataSetChanged();
                host.dialog.dismiss();
            }
        }, 320L);
    }
}
