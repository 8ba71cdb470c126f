/*
 * Click listener for one position of a HorizontalListAdapter that reports that position's item to
 * the adapter's listener.
 */
package app.home4;

import android.view.View;

import model.BannerItem;

public final class ItemClickListener2 implements View.OnClickListener {
    public final BannerItem item;
    public final HorizontalListAdapter adapter;
    public final int position;

    public ItemClickListener2(HorizontalListAdapter adapter, BannerItem bannerItem, int position) {
        this.adapter = adapter;
        this.item = bannerItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HorizontalListAdapter horizontalListAdapter = this.adapter;
        // Looks the item up in adapter.items when clicked rather than using the stored item field.
        horizontalListAdapter.listener.onValue(horizontalListAdapter.items.get(this.position));
    }
}
