package app.listeners;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.na_2;

import java.util.List;

/**
 * Stateless, so the single INSTANCE can be shared. getCurrentTimeout() and getCurrentRetryCount()
 * both return the fixed value 50000.
 */
public final class DefaultConnectionConfig implements RetryPolicy, y7.h2_2 {
    public static final DefaultConnectionConfig INSTANCE = new DefaultConnectionConfig();

    @Override
    public Object a() {
        List flagList = y7.d0_2.a;
        return (int) na_2.l.get().a();
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
