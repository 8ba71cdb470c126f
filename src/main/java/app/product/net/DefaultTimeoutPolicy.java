package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.fc_2;

import java.util.List;

import y7.h2_2;

/**
 * Shared stateless instance. getCurrentTimeout() and getCurrentRetryCount() both return 50000, and
 * retry() rethrows its argument.
 */
public final class DefaultTimeoutPolicy implements RetryPolicy, h2_2 {
    public static final DefaultTimeoutPolicy INSTANCE = new DefaultTimeoutPolicy();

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
        return fc_2.l.get().e();
    }
}
