/*
 * A Volley retry policy tied to the subscriber page. It reports a fixed 10000 ms timeout and never
 * retries, because every call to retry rethrows.
 */
package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SubscriberInfoCallback implements RetryPolicy {
    public final SubscriberInfoPageActivity activity;

    public SubscriberInfoCallback(SubscriberInfoPageActivity activity) {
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

    /**
     * Any error shows the activity's network dialog and is passed back uninspected.
     */
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        activity.networkDialog.showSlowInternetDialog();
        // Rethrowing tells Volley to stop, so the error reaches the request's error listener after
        // the dialog has been shown.
        throw error;
    }
}
