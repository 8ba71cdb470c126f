/*
 * Passes the fragment to RecordsAdapter as its callback, keeping it in a public final field.
 */
package app.selsatec;

import app.adapters.RecordsAdapter;

public final class CartFragmentRef implements RecordsAdapter.RecordsCallback {
    public final DigitalProductOrdersFragment fragment;

    public CartFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
