package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ia_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

/** Retry policy for the add-to-bag request: both values are 50000, errors are passed back. {@link #a()} truncates its value to int. */
public final class ProductIntConfigSource implements RetryPolicy, h2_2 {

    public static final ProductIntConfigSource INSTANCE = new ProductIntConfigSource();

    @Override public Object a() {
        List configValues = d0_2.a;
        // The value from i() is narrowed to int and returned boxed as an Integer.
        return (int) ia_2.l.get().i();
    }

    @Override public void retry(VolleyError volleyError) throws VolleyError { throw volleyError; }

    /**
     * Same 50000 as getCurrentRetryCount(). The class comment names both as the retry-policy
     * values.
     */
    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
