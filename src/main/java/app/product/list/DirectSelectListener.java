/*
 * Passes a selection unchanged, with the same list and position, to the host adapter's
 * headerClickListener. ProductBannerAdapter takes this type for banner taps.
 */
package app.product.list;

import java.util.ArrayList;

import m4.ItemClickListener;

import app.model2.ServiceDetails;

public final class DirectSelectListener implements ItemClickListener {

    public final ProductListAdapter host;

    public DirectSelectListener(ProductListAdapter host){
        this.host = host;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> items, int position) {
        host.headerClickListener.onSelect(items, position);
    }
}
