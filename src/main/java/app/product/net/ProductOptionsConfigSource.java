/*
 * Volley retry policy that reports a 50000 ms timeout and a retry count of 50000. Its retry method
 * rethrows the error it receives, so Volley gives up at the first failure. Through h2_2, a()
 * returns fc_2.l.get().d().
 */
package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.fc_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

/** Retry policy with both values 50000; errors are passed back. */
public final class ProductOptionsConfigSource implements RetryPolicy, h2_2 {

    public static final ProductOptionsConfigSource INSTANCE = new ProductOptionsConfigSource();

    @Override public Object a() {
        List configValues = d0_2.a;
        return fc_2.l.get().d();
    }

    /**
     * Rethrowing tells Volley not to attempt the request again, whatever count is reported below.
     */
    @Override public void retry(VolleyError volleyError) throws VolleyError { throw volleyError; }

    /**
     * Same 50000 as getCurrentRetryCount().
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
