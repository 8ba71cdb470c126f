/*
 * Shared singleton with two roles. As a Volley RetryPolicy it gives a 50000 ms timeout and
 * rethrows on the first retry call, so a failed attempt is reported rather than repeated. As h2_2,
 * its a() returns ia_2.l.get().P() cast to int.
 */
package app.request;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ia_2;

import java.util.List;

import y7.h2_2;

public final class ConfigTimeoutPolicy implements RetryPolicy, h2_2 {

    public static final ConfigTimeoutPolicy INSTANCE = new ConfigTimeoutPolicy();

    @Override
    public Object a() {
        List flags = y7.d0_2.a;
        return (int) ia_2.l.get().P();
    }

    @Override public int getCurrentTimeout() { return 50000; }
    @Override public int getCurrentRetryCount() { return 50000; }
    @Override public void retry(VolleyError error) throws VolleyError { throw error; }
}
