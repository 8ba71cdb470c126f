/*
 * Volley retry policy with a fixed 10000 ms timeout that never performs a retry.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class RequestRetryPolicy implements RetryPolicy {
    public final ModelNew_Activity activity;

    public RequestRetryPolicy(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 10000;
    }

    // Any retry shows the slow connection dialog.
    @Override
    public void retry(VolleyError error) throws VolleyError {
        this.activity.loadingHelper.showSlowInternetDialog();
        // Rethrowing tells Volley to stop, so the error passes on to the request's error listener
        // instead of starting another attempt.
        throw error;
    }
}
