/*
 * Issues the user-summary GET for RequestFragment, wiring its success and failure listeners into
 * the cached string request and sending the fragment's accessToken as the Authorization header,
 * read whenever headers are built.
 */
package app.request;

import app.util.HeaderUtils;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedRequest extends CacheStringRequest {
    public final RequestFragment fragment;

    public AuthenticatedRequest(RequestFragment fragment, String url,
                         UserSummaryResponseListener sucess,
                         RefreshStopListener failure) {
        super(Method.GET, url, sucess, failure);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), fragment.accessToken, "", headers, "Authorization");
        return headers;
    }
}
