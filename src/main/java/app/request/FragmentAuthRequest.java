package app.request;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Request for the request list. Its headers are built from the fragment's access token each time
 * l() is called.
 */
public final class FragmentAuthRequest extends j1.j_2 {

    public final RequestFragment fragment;

    public FragmentAuthRequest(RequestFragment fragment, String url,
                               ServicesResponseListener responseListener,
                               ServicesRefreshListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), fragment.accessToken, "", headers, "Authorization");
        return headers;
    }
}
