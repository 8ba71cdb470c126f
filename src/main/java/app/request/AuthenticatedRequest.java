package app.request;

import app.net.HeaderUtils;

import app.http.j_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose headers hold only Authorization. The value comes from fragment.accessToken, which
 * is read each time the headers are built.
 */
public final class AuthenticatedRequest extends j_2 {
    public final RequestFragment fragment;

    public AuthenticatedRequest(RequestFragment fragment, String url,
                         UserSummaryResponseListener sucess,
                         RefreshStopListener failure) {
        super(0, url, sucess, failure);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), fragment.accessToken, "", headers, "Authorization");
        return headers;
    }
}
