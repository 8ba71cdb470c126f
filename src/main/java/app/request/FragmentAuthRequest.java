package app.request;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Request for the request list. Its headers are built from the fragment's access token each time
 * getHeaders() is called.
 */
public final class FragmentAuthRequest extends StringRequest {

    public final RequestFragment fragment;

    public FragmentAuthRequest(RequestFragment fragment, String url,
                               ServicesResponseListener responseListener,
                               ServicesRefreshListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), fragment.accessToken, "", headers, "Authorization");
        return headers;
    }
}
