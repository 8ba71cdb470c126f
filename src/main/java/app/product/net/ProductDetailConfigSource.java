package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.fc_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

/** Retry policy for the variant-list request: both values are 50000, errors are passed back. */
public final class ProductDetailConfigSource implements RetryPolicy, h2_2 {

    public static final ProductDetailConfigSource INSTANCE = new ProductDetailConfigSource();

    /**
     * Returns the value of a() from the ic_2 held by fc_2.l.
     */
    @Override public Object a() {
        List configValues = d0_2.a;
        return fc_2.l.get().a();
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
