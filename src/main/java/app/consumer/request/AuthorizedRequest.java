/*
 * Builds a Volley GET request for a string body that sends the request-description activity's
 * bearer token as an Authorization header. The body goes to CreateRequestResponseListener and
 * failures go to DismissProgressListener.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;
import app.util.HeaderUtils;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends StringRequest {
    public final ConsumerRequestDescriptionAgreement_Activity activity;

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // Reads activity.bearerToken each time Volley asks for headers, so the token must be set
        // on the activity before the request is sent.
        HeaderUtils.putHeader(new StringBuilder(""), activity.bearerToken, "", headers, "Authorization");
        return headers;
    }

    public AuthorizedRequest(ConsumerRequestDescriptionAgreement_Activity activity, String apiEndpoint, CreateRequestResponseListener successListener, DismissProgressListener errorListener) {
        super(Method.GET, apiEndpoint,
                successListener, errorListener
        );
        this.activity = activity;
    }
}
