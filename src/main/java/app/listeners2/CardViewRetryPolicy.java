/*
 * Volley retry policy for the cart view requests. Each attempt gets a 50000 ms timeout, and the
 * first failure ends the request and tells the user that the connection is slow.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class CardViewRetryPolicy implements RetryPolicy {
    public final CardViewActivity activity;

    public CardViewRetryPolicy(final CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(final VolleyError error) throws VolleyError {
        // The progress dialog is dismissed before the slow-connection dialog appears, so the two
        // never show together.
        activity.dismiss();
        activity.networkErrorHandler.showSlowInternetDialog();
        // Rethrowing from retry stops Volley's retries, so the large retry count never comes into
        // play.
        throw error;
    }
}
