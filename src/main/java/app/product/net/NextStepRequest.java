/*
 * Volley GET request for the next-step query of a tapped product. It adds only an Authorization
 * header taken from the activity. Replies go to ProductNextStepListener, and failures go to
 * DismissDialogCallback.
 */
package app.product.net;

import com.almelor.onedios.product.ProductsRowActivity;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

/**
 * GET request for the next step of a tapped product, sent with the Authorization header.
 */
public final class NextStepRequest extends CacheStringRequest {

    public final ProductsRowActivity activity;

    public NextStepRequest(ProductsRowActivity activity, String url,
                           ProductNextStepListener listener, DismissDialogCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Read from authHeader each time Volley asks for headers. A null value is sent as the text
        // "null".
        Map<String, String> headers = new HashMap<>();
        StringBuilder headerValue = new StringBuilder();
        headerValue.append(activity.authHeader);
        headers.put("Authorization", headerValue.toString());
        return headers;
    }
}
