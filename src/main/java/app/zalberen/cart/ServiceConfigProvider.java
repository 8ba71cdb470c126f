/*
 * Singleton that serves as a Volley RetryPolicy and as an h2_2 whose a() returns the result of
 * rc_2.l.get().b().
 */
package app.zalberen.cart;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.rc_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

public final class ServiceConfigProvider implements RetryPolicy, h2_2 {
    public static final ServiceConfigProvider INSTANCE = new ServiceConfigProvider();

    @Override
    public Object a() {
        List flags = d0_2.a;
        return rc_2.l.get().b();
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads this timeout in milliseconds, so 50000 gives fifty seconds.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Rethrowing ends the request on its first failure, so the retry count is never used.
        throw error;
    }
}
