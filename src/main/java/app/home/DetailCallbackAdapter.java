/*
 * Implements the payment adapter callback for the fragment; it only stores the owner reference.
 */
package app.home;

import app.adapter.PaymentAdapter;

public final class DetailCallbackAdapter implements PaymentAdapter.Callback {
    public final ProductOrdersFragment owner;

    public DetailCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
