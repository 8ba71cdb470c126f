/*
 * Gives SubscriptionsAdapter a callback object that carries the fragment in a public final field.
 */
package app.selsatec;

import app.adapters.SubscriptionsAdapter;

public final class PriceFragmentRef implements SubscriptionsAdapter.SubscriptionsCallback {
    public final DigitalProductOrdersFragment fragment;

    public PriceFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
