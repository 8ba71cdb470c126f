package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the same constant, 50000, so each must
 * be changed on its own.
 */
public final class ServiceProblemRetryPolicy2 implements RetryPolicy {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemRetryPolicy2(ServiceProblemNewActivity activity) {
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
    public void retry(VolleyError error) throws VolleyError {
        // propagates the error instead of retrying
        throw error;
    }
}
