/*
 * Retry policy for the home request: a fixed 10-second timeout, and every retry call shows the
 * slow-internet dialog then rethrows, so Volley reports the error instead of retrying.
 */
package app.home3;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class FragmentRetryPolicy implements RetryPolicy {
    public final HomeFragment fragment;

    public FragmentRetryPolicy(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public int getCurrentTimeout() {
        return 10000;
    }


    @Override
    public int getCurrentRetryCount() {
        return 10000;
    }


    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        fragment.loadingController.showSlowInternetDialog();
        throw volleyError;
    }
}
