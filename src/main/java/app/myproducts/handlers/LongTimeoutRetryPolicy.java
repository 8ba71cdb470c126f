package app.myproducts.handlers;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Fixed 50 second timeout; the error is passed back, not retried
public final class LongTimeoutRetryPolicy implements RetryPolicy {
    @Override
    public final int getCurrentTimeout() {
        // Both timeout getters return 50000 milliseconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * The error is passed back, so the request is not retried.
     */
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
