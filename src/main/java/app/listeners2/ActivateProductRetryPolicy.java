/*
 * Volley retry policy for document upload requests. It reports a fixed 50000 ms timeout, and on
 * the first retry call it calls the activity's dismiss and rethrows the error, so Volley ends the
 * request with that error instead of retrying.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ActivateProductRetryPolicy implements RetryPolicy {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductRetryPolicy(ActivateProductUploadDocuments activity) {
        this.activity = activity;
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
    public void retry(VolleyError volleyError) throws VolleyError {
        // dismiss runs before the rethrow, so it happens once for every failed attempt that
        // reaches this policy.
        activity.dismiss();
        throw volleyError;
    }

}
