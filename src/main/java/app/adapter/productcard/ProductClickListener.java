/*
 * Click handler for one item of HorizontalListAdapter. On click it reads the item at position from
 * the adapter's list at that moment, not the stored item, and passes it to itemClickListener.
 */
package app.adapter.productcard;

import android.view.View;

import model.BannerItem;

public final class ProductClickListener implements View.OnClickListener {
    public final HorizontalListAdapter adapter;
    public final BannerItem item;
    public final int position;

    public ProductClickListener(HorizontalListAdapter adapter, BannerItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onValueChanged(adapter.items.get(position));
    }
}
