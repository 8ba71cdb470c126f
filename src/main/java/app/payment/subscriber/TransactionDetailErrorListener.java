/*
 * Handles a failed transaction-detail request only by calling the activity's dismiss(), the same
 * call the success listener makes first; the VolleyError is neither shown to the user nor logged.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TransactionDetailErrorListener implements Response.ErrorListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public TransactionDetailErrorListener(
            Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity) {
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
