/*
 * Click listener for a HorizontalListAdapter row that passes the adapter's item at the stored
 * position to the adapter's clickCallback.
 */
package app.home5;

import android.view.View;

import model.BannerItem;

public final class ItemClickListener2 implements View.OnClickListener {
    public final HorizontalListAdapter adapter;
    public final BannerItem item;
    public final int position;

    @Override
    public void onClick(View view) {
        // The item is read by position from the adapter's list when clicked, not from the stored
        // item field.
        this.adapter.clickCallback.onItemClick(this.adapter.items.get(this.position));
    }

    public ItemClickListener2(HorizontalListAdapter adapter, BannerItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

}
