/*
 * Implements the request adapter callback for the fragment; it only stores the owner reference.
 */
package app.home;

import app.adapter.RequestAdapter;

public final class ListCallbackAdapter implements RequestAdapter.Callback {
    public final ProductOrdersFragment owner;

    public ListCallbackAdapter(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }
}
