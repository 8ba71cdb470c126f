/*
 * Volley retry policy that reports a 10000 ms timeout and a retry count of 10000. Each retry call
 * shows the fragment's slow-internet dialog and rethrows the error, which makes Volley fail the
 * request there.
 */
package app.dashboard;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy with fixed values of 10000; a retry dismisses the progress dialog.
 */
public final class LongTimeoutRetryPolicy implements RetryPolicy {
    public final RewardsFragment fragment;

    public LongTimeoutRetryPolicy(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final int getCurrentTimeout() { return 10000; }

    @Override public final int getCurrentRetryCount() { return 10000; }

    @Override public final void retry(VolleyError error) throws VolleyError { this.fragment.dialog.showSlowInternetDialog(); throw error; }
}
