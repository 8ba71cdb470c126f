/*
 * Serves as PurchasesAdapter's callback, holding the fragment in a public final field.
 */
package app.selsatec;

import app.adapters.PurchasesAdapter;

public final class SortFragmentRef implements PurchasesAdapter.PurchasesCallback {
    public final DigitalProductOrdersFragment fragment;

    public SortFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
