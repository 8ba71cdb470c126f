package app.product.net;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * The retry policy VariantClickListener sets on its cart-count request. Its constants are not in the
 * tree; it uses the 50000 ms timeout and retry count that the app's other policies use, and retry
 * rethrows its argument.
 */
public final class RowCartRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
