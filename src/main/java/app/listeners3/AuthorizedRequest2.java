/*
 * A GET request built on CacheStringRequest for the product details screen. The URL and the
 * response and error callbacks go straight to the superclass, and each getHeaders call builds a
 * new header map from the fragment.
 */
package app.listeners3;

import app.util.HeaderUtils;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest2 extends CacheStringRequest {

    /**
     * Held so that the access token is read when headers are built, not when the request is
     * created.
     */
    public final MyProductDetailsFragment fragment;

    public AuthorizedRequest2(MyProductDetailsFragment myProductDetailsFragment, String str, ServicesResponseListener servicesResponseListener, EmptyCallbackAlt emptyCallbackAlt) {
        super(Method.GET, str, servicesResponseListener, emptyCallbackAlt);
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Puts the stored access token under the Authorization header
        HeaderUtils.addHeader(new StringBuilder(""), this.fragment.accessToken, "", hashMap, "Authorization");
        return hashMap;
    }
}
