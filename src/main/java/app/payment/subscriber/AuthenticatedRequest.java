/*
 * GET request for the transaction detail page that sends the activity's authToken in an
 * Authorization header, delivering the body to ResourcesResponseListener and failures to
 * ResetListener.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import app.util.HeaderUtils;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedRequest extends CacheStringRequest {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public AuthenticatedRequest(Subscriber_TransactionDetailPage_Activity activity, String str, ResourcesResponseListener responseListener, ResetListener errorListener) {
        // The request method value 0, the URL and both listeners are passed unchanged to CacheStringRequest.
        super(Method.GET, str, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.authToken, "", hashMap, "Authorization");
        return hashMap;
    }
}
