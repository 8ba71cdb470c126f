/*
 * Logs the city at position from the list onSelect receives, under tag model___Val_. It then
 * forwards the list captured at construction, with the same position, to host.headerClickListener.
 */
package app.product.list;

import android.util.Log;

import java.util.ArrayList;

import m4.ItemClickListener;

import app.model2.ServiceDetails;

public final class ItemSelectLogListenerC implements ItemClickListener {
    public final ArrayList items;
    public final ProductListAdapter host;

    public ItemSelectLogListenerC(ProductListAdapter host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> items, int position) {
        // position must be valid in both lists, since one is read here and the other is forwarded.
        Log.d("model___Val_", items.get(position).city);
        host.headerClickListener.onSelect(this.items, position);
    }
}
