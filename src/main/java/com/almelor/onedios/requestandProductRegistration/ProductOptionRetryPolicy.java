package com.almelor.onedios.requestandProductRegistration;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getCurrentRetryCount and getCurrentTimeout return 50000; retry passes back the error it
 * receives.
 */
public final class ProductOptionRetryPolicy implements RetryPolicy {
    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
