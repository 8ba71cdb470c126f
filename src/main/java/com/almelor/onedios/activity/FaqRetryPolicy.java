package com.almelor.onedios.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed values: the timeout is always 25000 ms, and retry throws the error.
 */
public final class FaqRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentTimeout() {
        return 25000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 25000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
