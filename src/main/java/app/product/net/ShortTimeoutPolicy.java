package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ia_2;

import java.util.List;

import y7.h2_2;

/**
 * Shared stateless instance. getCurrentTimeout() and getCurrentRetryCount() return 50000, the same
 * values as DefaultTimeoutPolicy, and retry() rethrows its argument.
 */
public final class ShortTimeoutPolicy implements RetryPolicy, h2_2 {
    public static final ShortTimeoutPolicy INSTANCE = new ShortTimeoutPolicy();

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
        throw volleyError;
    }

    @Override
    public Object a() {
        // reading the list initialises y7.d0_2 before the flag lookup
        List list = y7.d0_2.a;
        return ia_2.l.get().o();
    }
}
