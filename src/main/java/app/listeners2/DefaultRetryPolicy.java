package app.listeners2;


import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.List;


/**
 * A shared singleton. getCurrentTimeout() and getCurrentRetryCount() give 50000, and retry() passes
 * the error back, so no state changes between attempts.
 */
public final class DefaultRetryPolicy implements RetryPolicy, y7.h2_2 {

    public static final DefaultRetryPolicy instance = new DefaultRetryPolicy();

    @Override
    public Object a() {
        List values = y7.d0_2.a;
        return com.google.android.gms.internal.measurement.ia_2.l.get().G();
    }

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
