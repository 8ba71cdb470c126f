/*
 * Gives the MyProductDetailsFragment requests it is attached to a single long attempt. When Volley
 * asks to retry, the fragment is dismissed and the error is rethrown, so the request fails through
 * its error listener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000. retry() dismisses the fragment
 * whatever error it receives.
 */
public final class FragmentRetryPolicy implements RetryPolicy {
    public final MyProductDetailsFragment fragment;

    public FragmentRetryPolicy(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley reads this in milliseconds, so the one attempt may last up to 50 seconds.
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        fragment.dismiss();
        throw error;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
