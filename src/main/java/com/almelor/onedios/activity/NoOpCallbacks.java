/*
 * Fills the AddressActionListener slot with handlers that ignore both the item action and the page
 * selection.
 */
package com.almelor.onedios.activity;

import app.callbacks.AddressActionListener;
import app.model2.SearchResult;

public final class NoOpCallbacks implements AddressActionListener {
    @Override
    public final void onItemAction(SearchResult response) {
    }

    @Override
    public final void onPageSelected(int requestCode) {
    }
}
