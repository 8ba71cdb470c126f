/*
 * Lets a LinkProductFragment request run a single attempt with a 50 second budget. On any retry
 * call from Volley it closes the progress dialog and rethrows, so the failure reaches the error
 * listener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.LinkProductFragment;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000. retry() dismisses
 * progressDialog14 for any error.
 */
public final class LinkProductRetryPolicy implements RetryPolicy {
    public final LinkProductFragment fragment;

    public LinkProductRetryPolicy(LinkProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        fragment.progressDialog14.dismiss();
        throw error;
    }

    @Override
    public final int getCurrentRetryCount() {
        // This count is only reported to Volley; retry above never allows a second attempt,
        // whatever this returns.
        return 50000;
    }
}
