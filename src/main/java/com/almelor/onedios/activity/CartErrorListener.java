package com.almelor.onedios.activity;

import app.net.ResponseCallbacks;

/**
 * Cart request failures are ignored, so the loading dialog is not dismissed.
 */
public final class CartErrorListener implements ResponseCallbacks.ErrorListener {
    @Override
    public final void onError() {
    }
}
