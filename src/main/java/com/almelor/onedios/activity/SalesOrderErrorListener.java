package com.almelor.onedios.activity;

import app.net.ResponseCallbacks;

/**
 * Ignores request failures: nothing is dismissed or shown to the user.
 */
public final class SalesOrderErrorListener implements ResponseCallbacks.FailureListener {
    public SalesOrderErrorListener() {
    }

    @Override
    public void onFailure() {
    }
}
