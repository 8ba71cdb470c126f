package com.almelor.onedios.SelectProductOptionGrid_view;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Retry policy for the product options request
public final class TimeoutRetryPolicy implements RetryPolicy {
    /**
     * getCurrentTimeout and getCurrentRetryCount both return 50000; retry passes the error back.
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
        throw error;
    }
}
