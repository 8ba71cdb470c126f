package com.almelor.onedios.calendarWithReminder;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

//............TIMEOUT RULES................
public final class TimeoutRetryPolicy implements RetryPolicy {
    /**
     * getCurrentTimeout() and getCurrentRetryCount() both return 50000; retry() passes the error
     * back.
     */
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
