package app.cart;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy applied to the resources request.
 * <p>
 * Reports fixed values of 10000 and dismisses the loading popup when a retry
 * is requested.
 *
 * @see DashboardFragment
 * @see RetryPolicy
 */
public final class FixedRetryPolicy implements RetryPolicy {
    public final DashboardFragment fragment;

    @Override
    public final int getCurrentTimeout() {
        // Always 10000, whatever the number of attempts so far.
        return 10000;
    }

    public FixedRetryPolicy(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        fragment.loadingPopup.showSlowInternetDialog();
        throw volleyError;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 10000;
    }
}
