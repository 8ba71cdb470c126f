package com.almelor.onedios.requestandProductRegistration;

import android.app.ProgressDialog;

import i1.r;
import i1.u_2;

/**
 * Closes the upload progress dialog on a request error. The error itself is not shown to the user.
 */
public final class DismissDialogErrorListener implements r {
    public final ProgressDialog dialog;

    public DismissDialogErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final void x(u_2 error) throws u_2 {
        dialog.dismiss();
        throw error;
    }
}
