/*
 * Implements the purchases adapter callback for the fragment; it only stores the owner reference.
 */
package app.home;

import app.adapter.PurchasesAdapter;

public final class CartCallbackAdapter implements PurchasesAdapter.PurchasesCallback {
    public final ProductOrdersFragment owner;

    public CartCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
