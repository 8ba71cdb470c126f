/*
 * Shared singleton that acts as a Volley retry policy with a fixed 50000 timeout and retry count,
 * and whose retry rethrows the error. It also supplies a() for the y7.h2_2 interface.
 */
package app.listeners3;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.lb_2;

import java.util.List;

public final  class TimeoutPolicyProvider implements RetryPolicy, y7.h2_2 {
    public static final TimeoutPolicyProvider INSTANCE = new TimeoutPolicyProvider();

    @Override
    public Object a() {
        List entries = y7.d0_2.a;
        // a() returns whatever b() gives on the object obtained from lb_2.l.get().
        return lb_2.l.get().b();
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * The given error is rethrown, not recorded.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Throwing from retry makes Volley give up and deliver this error to the request's error
        // listener, so no second attempt is made.
        throw error;
    }
}
