/*
 * Holds the request registration activity as a ProductRequestAdapter.ProductActionListener. It
 * declares no methods of its own, so it relies only on the interface's default methods.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import app.adapters3.ProductRequestAdapter;

public final class RequestResistrationListener implements ProductRequestAdapter.ProductActionListener {
    public final RequestResistration activity;

    public RequestResistrationListener(RequestResistration activity) {
        this.activity = activity;
    }
}
