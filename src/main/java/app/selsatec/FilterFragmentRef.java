/*
 * Adapts the fragment to RequestAdapter's callback type by holding it in a public final field.
 */
package app.selsatec;

import app.adapters.RequestAdapter;

public final class FilterFragmentRef implements RequestAdapter.RequestCallback {
    public final DigitalProductOrdersFragment fragment;

    public FilterFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
