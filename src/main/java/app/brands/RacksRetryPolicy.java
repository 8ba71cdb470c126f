/*
 * A Volley retry policy with a 10-second timeout. When Volley asks to retry, it shows the
 * fragment's slow-internet dialog and rethrows the error, so the request ends without another
 * attempt.
 */
package app.brands;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class RacksRetryPolicy implements RetryPolicy {

    public final ShopFragment fragment;

    public RacksRetryPolicy(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 10000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        fragment.locationDialog.showSlowInternetDialog();
        throw volleyError;
    }

}
