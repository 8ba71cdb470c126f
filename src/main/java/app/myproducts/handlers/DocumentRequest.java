/*
 * A GET request used by MyProductDetails_New_Activity to fetch order documents. It adds an
 * Authorization header built from the activity's access token, sends the response body to
 * DocumentResponseListener and sends failures to InternetCheckCallback.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class DocumentRequest extends StringRequest {
    public final MyProductDetails_New_Activity activity;

    public DocumentRequest(MyProductDetails_New_Activity activity, String url, DocumentResponseListener listener, InternetCheckCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The access token is read when Volley requests the headers, so its value at send time is
        // the one used.
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
