/*
 * Shared Volley retry policy, reached through INSTANCE, that gives each request a fixed timeout
 * and lets no retry happen; it also implements h2_2.
 */
package app.home3;

import com.google.android.gms.internal.measurement.sb_2;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

public final class RequestTimeoutPolicy implements RetryPolicy, h2_2 {

    public static final RequestTimeoutPolicy INSTANCE = new RequestTimeoutPolicy();

    @Override
    public Object a() {
        List configDefinitions = d0_2.a;
        return sb_2.l.get().b();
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
    public void retry(VolleyError volleyError) throws VolleyError {
        // no retry logic: the error is passed back so the request ends
        throw volleyError;
    }
}
