/*
 * Volley retry policy: requests time out after 50000 ms, and retry rethrows the error, so a failed
 * request is never retried.
 */
package com.almelor.onedios.myRequeste;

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
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }


}
