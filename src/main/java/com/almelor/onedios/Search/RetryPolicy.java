package com.almelor.onedios.Search;

import com.android.volley.VolleyError;

// fixed 50 second values for the search request
public final class RetryPolicy implements com.android.volley.RetryPolicy {

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * retry passes back the error it is given. The other two methods return 50000.
     */
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
