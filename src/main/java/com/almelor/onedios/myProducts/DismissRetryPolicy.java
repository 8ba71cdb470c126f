package com.almelor.onedios.myProducts;

import android.app.ProgressDialog;

import i1.r;
import i1.u_2;

/**
 * Returns 50000 from both q and t, and dismisses the upload progress dialog when x receives an
 * error.
 */
public final class DismissRetryPolicy implements r {
    public final ProgressDialog progressDialog;

    public DismissRetryPolicy(final ProgressDialog progressDialog) {
        super();
        this.progressDialog = progressDialog;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(final u_2 error) throws u_2 {
        progressDialog.dismiss();
        throw error;
    }
}
