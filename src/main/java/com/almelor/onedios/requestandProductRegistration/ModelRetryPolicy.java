package com.almelor.onedios.requestandProductRegistration;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters always return 50000, and retry passes back the error it receives.
 */
public final class ModelRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
