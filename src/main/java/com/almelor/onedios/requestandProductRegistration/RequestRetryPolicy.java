package com.almelor.onedios.requestandProductRegistration;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both methods return the same fixed 50000. retry passes the error back.
 */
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
