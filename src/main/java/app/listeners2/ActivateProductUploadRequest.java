/*
 * GET string request that adds one thing to Volley's StringRequest: an Authorization header built
 * from the activity's accessToken. Replies go to a WarrantyActivationListener and failures to an
 * InternetErrorListener.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ActivateProductUploadRequest extends StringRequest {

    public final ActivateProductUploadDocuments documents;

    // Request headers: adds the Authorization header built from the access token.
    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call, so the header carries whatever token the activity
        // holds when Volley asks for headers.
        final HashMap<String, String> headers = new HashMap<>();
        app.util.HeaderUtils.appendAndPut(new StringBuilder(""),documents.accessToken,"",
                headers,"Authorization");
        return headers;
    }

    public ActivateProductUploadRequest(ActivateProductUploadDocuments documents, String url, WarrantyActivationListener responseListener, InternetErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.documents = documents;
    }
}
