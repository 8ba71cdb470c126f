package com.almelor.onedios.myProducts;

import android.app.ProgressDialog;

import i1.RetryPolicy;
import i1.VolleyError;

/**
 * Retry policy for uploads; dismisses the given progress dialog on every error passed to x.
 */
public final class DismissOnErrorPolicy implements RetryPolicy {
    private final ProgressDialog dialog;

    public DismissOnErrorPolicy(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public void x(VolleyError error) {
        dialog.dismiss();
    }

    @Override
    public int t() {
        return 50000;
    }
}
