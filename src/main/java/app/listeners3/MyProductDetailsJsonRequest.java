/*
 * Paired with MyProductDetailsResponseListener for the body and MyProductDetailsDismissCallback
 * for failures.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

/**
 * GET request for the my-product details next-step API that sends the Authorization header.
 */
public final class MyProductDetailsJsonRequest extends CacheStringRequest {

    public final MyProductDetailsFragment fragment;

    public MyProductDetailsJsonRequest(MyProductDetailsFragment fragment, String url,MyProductDetailsResponseListener listener,
                                MyProductDetailsDismissCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header map is built fresh each time Volley asks for it, so a token changed on the
        // fragment after construction is still the one sent.
        Map<String, String> params = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), this.fragment.accessToken, "", params, "Authorization");
        return params;
    }
}
