/*
 * Implements the subscriptions adapter callback for the fragment; it only stores the owner
 * reference.
 */
package app.home;

import app.adapter.SubscriptionsAdapter;

public final class FilterCallbackAdapter implements SubscriptionsAdapter.SubscriptionsCallback {
    public final ProductOrdersFragment owner;

    public FilterCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
