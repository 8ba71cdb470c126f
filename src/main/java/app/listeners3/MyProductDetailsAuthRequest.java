/*
 * A GET request for MyProductDetailsFragment that carries the fragment's accessToken in an
 * Authorization header. The response goes to a HelpsResponseListener, and errors go to
 * EmptyCallback, so failures are dropped.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

public final class MyProductDetailsAuthRequest extends CacheStringRequest {

    public final MyProductDetailsFragment fragment;

    public MyProductDetailsAuthRequest(MyProductDetailsFragment fragment, String url,
                                HelpsResponseListener listener,
                                EmptyCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is built again on each call, so the token is read when Volley sends the request,
        // not when the request is created.
        Map<String, String> params = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), this.fragment.accessToken, "", params, "Authorization");
        return params;
    }
}
