package com.almelor.onedios.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Fixed retry policy values for the model list request
public final class ModelRetryPolicy implements RetryPolicy {
    @Override
    public final int getCurrentTimeout() {
        // Both accessors return the same fixed value, 200000.
        return 200000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 200000;
    }

    /**
     * The error is passed back, so the request is not retried.
     */
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
