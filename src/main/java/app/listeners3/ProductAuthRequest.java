/*
 * GET request used by the product details screen. Replies go to ProductDocumentsResponseHandler,
 * and failures go to ProductInternetErrorListener, which shows a toast only when the device is
 * offline.
 */
package app.listeners3;

import app.util.HeaderUtils;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductAuthRequest extends StringRequest {
    public final MyProductDetailsFragment fragment;

    public ProductAuthRequest(MyProductDetailsFragment fragment, String url,
                              ProductDocumentsResponseHandler responseListener, ProductInternetErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Authorization comes from the fragment's accessToken, read each time Volley asks for
        // headers and put into a new map.
        HeaderUtils.putHeader(new StringBuilder(), fragment.accessToken, "", headers, "Authorization");
        return headers;
    }
}
