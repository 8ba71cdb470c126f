/*
 * Gives Volley a fixed 50000 ms timeout; retry rethrows the error, so a failed request is not
 * resent despite the reported count.
 */
package com.almelor.onedios.requestandProductRegistration;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ListRetryPolicy implements RetryPolicy {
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
