package com.almelor.onedios.productdetailspage;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both values are fixed at 50000, and retry passes back whatever error it is given.
 */
public final class LongTimeoutRetryPolicy implements RetryPolicy {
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
