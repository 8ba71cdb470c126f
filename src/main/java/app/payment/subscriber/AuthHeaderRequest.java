/*
 * Issues a GET through CacheStringRequest whose success and error go to the transaction-detail
 * listeners, and attaches an Authorization header built from the activity's auth token.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class AuthHeaderRequest extends CacheStringRequest {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public AuthHeaderRequest(
            Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity,
            String str,
            TransactionDetailResponseListener transactionDetailResponseListener,
            TransactionDetailErrorListener transactionDetailErrorListener) {
        super(Method.GET, str, transactionDetailResponseListener, transactionDetailErrorListener);
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Reads authToken on every call rather than once at construction, so a token the activity
        // sets later is still sent; a new map is built each time.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
