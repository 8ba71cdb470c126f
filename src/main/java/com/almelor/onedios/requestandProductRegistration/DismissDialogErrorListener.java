/*
 * A Volley retry policy tied to a progress dialog: it reports a fixed 50000 ms timeout, and when
 * Volley asks it to retry it dismisses the dialog and rethrows the error, so the request is not
 * resent.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.ProgressDialog;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class DismissDialogErrorListener implements RetryPolicy {
    public final ProgressDialog dialog;

    public DismissDialogErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        dialog.dismiss();
        throw error;
    }
}
