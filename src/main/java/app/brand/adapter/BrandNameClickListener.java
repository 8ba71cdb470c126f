/*
 * Click handler for a product card; it passes the product at a fixed row position to the adapter's
 * selection listener.
 */
package app.brand.adapter;

import android.view.View;

public final class BrandNameClickListener implements View.OnClickListener {
    public final BrandImageAdapter adapter;
    public final int position;

    public BrandNameClickListener(BrandImageAdapter brandImageAdapter, int i) {
        this.adapter = brandImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The list is read at click time, so the index must still be in range or get throws.
        this.adapter.listener.onImageSelected(this.adapter.items.get(this.position));
    }
}
