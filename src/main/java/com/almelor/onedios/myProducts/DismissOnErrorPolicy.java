package com.almelor.onedios.myProducts;

import android.app.ProgressDialog;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy for uploads; dismisses the given progress dialog on every error passed to retry.
 */
public final class DismissOnErrorPolicy implements RetryPolicy {
    private final ProgressDialog dialog;

    public DismissOnErrorPolicy(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        dialog.dismiss();
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
