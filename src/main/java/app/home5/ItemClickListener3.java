/*
 * Click listener for vertical list cards that hands the tapped item to the adapter's callback.
 */
package app.home5;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    public final VerticalListAdapter adapter;
    public final int position;

    public ItemClickListener3(VerticalListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read from the adapter's list at click time, using the position stored when
        // the card was bound.
        adapter.itemClickCallback.onItemClick(adapter.items.get(position));
    }
}
