package app.listeners3;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ServiceRetryPolicy implements RetryPolicy {
    public final CartFragment fragment;

    public ServiceRetryPolicy(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both getCurrentTimeout and getCurrentRetryCount return the same fixed value, 50000, on every
     * call.
     */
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
