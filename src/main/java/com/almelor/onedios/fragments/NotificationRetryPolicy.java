package com.almelor.onedios.fragments;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Volley retry policy with a fixed 50000 ms timeout. retry() throws every error it is given.
 */
public final class NotificationRetryPolicy implements RetryPolicy {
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
