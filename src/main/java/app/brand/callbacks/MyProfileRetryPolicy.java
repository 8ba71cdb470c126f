/*
 * Volley retry policy for the profile request that gives each attempt a 10000 ms timeout and never
 * retries, so the first failure ends the request.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Holds the profile activity so that retry can close its progress dialog.
 */
public final class MyProfileRetryPolicy implements RetryPolicy {
    public final MyProfileActivity activity;

    public MyProfileRetryPolicy(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 10000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // Rethrowing after the dismiss makes Volley stop retrying and pass the error on to the
        // error listener.
        activity.dismiss();
        throw error;
    }
}
