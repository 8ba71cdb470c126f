/*
 * Volley error listener for the resources request: it reopens tapping and shows the internet
 * dialog.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResetListener implements Response.ErrorListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public ResetListener(Subscriber_TransactionDetailPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Clearing the lock lets the user tap again without waiting for DelayedReset.
        this.activity.clickLock = 0;
        this.activity.networkDialog.showInternetDialog();
    }
}
