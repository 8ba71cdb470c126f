package com.almelor.onedios.activity;

import net.RequestCallbacks;

/**
 * Used as the failure callback of the notification details request.
 */
public final class ErrorListener implements RequestCallbacks.FailureListener {
    // Request failures are ignored.
    @Override
    public final void onFailure() {

    }
}
