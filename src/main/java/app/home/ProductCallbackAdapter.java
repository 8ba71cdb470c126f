/*
 * Implements the records adapter callback for the fragment; it only stores the owner reference.
 */
package app.home;

import app.adapter.RecordsAdapter;

public final class ProductCallbackAdapter implements RecordsAdapter.RecordsCallback {
    public final ProductOrdersFragment owner;

    public ProductCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
