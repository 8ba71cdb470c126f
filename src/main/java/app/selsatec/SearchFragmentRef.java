/*
 * Wraps the fragment as PaymentAdapter's callback, exposing it through a public final field.
 */
package app.selsatec;

import app.adapters.PaymentAdapter;

public final class SearchFragmentRef implements PaymentAdapter.PaymentCallback {
    public final DigitalProductOrdersFragment fragment;

    public SearchFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
