/*
 * Click handler for a cell of HorizontalTreeAdapter: on click it fetches the entry at the stored
 * position from the adapter's items and hands it to the adapter's listener.
 */
package app.home.list;

import android.view.View;

import model.RackDetail;

public final class ItemClickListener implements View.OnClickListener {
    public final RackDetail item;
    public final HorizontalTreeAdapter adapter;
    public final int position;

    public ItemClickListener(HorizontalTreeAdapter adapter, RackDetail item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onValue(adapter.items.get(position));
    }
}
