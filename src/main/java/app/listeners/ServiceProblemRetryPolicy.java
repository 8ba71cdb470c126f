package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout and getCurrentRetryCount both return the fixed 50000. retry never returns
 * normally.
 */
public final class ServiceProblemRetryPolicy implements RetryPolicy {
    public final ServiceProblemActivity activity;

    public ServiceProblemRetryPolicy(ServiceProblemActivity activity) {
        this.activity = activity;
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
        // propagates the error instead of retrying
        throw error;
    }
}
