/*
 * Volley retry policy for brand requests that reports fixed timeout and retry-count values but
 * never retries, because retry always rethrows the error it is given.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed settings for brand requests. getCurrentTimeout and getCurrentRetryCount both return 10000.
 */
public final class BrandRequestConfig implements RetryPolicy {
    public final BrandActivity activity;

    public BrandRequestConfig(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 10000;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // The no-internet dialog is dismissed on each failure, just before the error ends the
        // request.
        activity.noInternetDialog.dialog.dismiss();
        throw volleyError;
    }
}
