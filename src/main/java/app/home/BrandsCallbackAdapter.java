/*
 * Implements the horizontal adapter callback for the fragment; it only stores the owner reference.
 */
package app.home;

import app.adapter.HorizontalAdapter;

public final class BrandsCallbackAdapter implements HorizontalAdapter.Callback {
    public final ProductOrdersFragment owner;

    public BrandsCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
