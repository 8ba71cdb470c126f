package com.almelor.onedios.myProducts;

import android.app.ProgressDialog;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns 50000 from both getCurrentTimeout and getCurrentRetryCount, and dismisses the upload
 * progress dialog when retry receives an error.
 */
public final class DismissRetryPolicy implements RetryPolicy {
    public final ProgressDialog progressDialog;

    public DismissRetryPolicy(final ProgressDialog progressDialog) {
        super();
        this.progressDialog = progressDialog;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(final VolleyError error) throws VolleyError {
        progressDialog.dismiss();
        throw error;
    }
}
