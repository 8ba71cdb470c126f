/*
 * Volley retry policy for the transaction detail page that shows the activity's slow-internet
 * dialog on the first retryable failure and then fails the request.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getCurrentTimeout and getCurrentRetryCount return 10000.
 */
public final class ActivityRetryPolicy implements RetryPolicy {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public ActivityRetryPolicy(Subscriber_TransactionDetailPage_Activity activity) {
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
    public final void retry(VolleyError error) throws VolleyError {
        this.activity.networkDialog.showSlowInternetDialog();
        throw error;
    }
}
