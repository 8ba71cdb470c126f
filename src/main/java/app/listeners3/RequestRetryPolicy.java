/*
 * Volley retry policy with a fixed 50000 ms timeout; retry rethrows every error, so no request is
 * ever re-sent.
 */
package app.listeners3;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class RequestRetryPolicy implements RetryPolicy {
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
        throw error;
    }
}
