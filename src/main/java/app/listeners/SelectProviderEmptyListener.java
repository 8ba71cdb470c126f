/*
 * Selection listener for SearchTabAdapter that keeps a reference to the SelectProvider_Activity
 * and declares no handlers of its own.
 */
package app.listeners;

import app.adapters2.SearchTabAdapter;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

public final class SelectProviderEmptyListener implements SearchTabAdapter.SelectionListener {
    public final SelectProvider_Activity activity;

    public SelectProviderEmptyListener(SelectProvider_Activity selectProvider_Activity) {
        this.activity = selectProvider_Activity;
    }
}
