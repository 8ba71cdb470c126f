package com.almelor.onedios.activity;

import app.net.ResponseCallbacks;

/**
 * Address request failures are ignored: nothing is shown to the user or logged.
 */
public final class AddressErrorListener implements ResponseCallbacks.ErrorListener {
    @Override
    public final void onError() {
    }
}
