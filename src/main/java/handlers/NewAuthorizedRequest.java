/*
 * A Volley string GET that delivers to the warranty response listener and adds an Authorization
 * header taken from the activity.
 */
package handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.myproducts.handlers.DismissCallback2;
import app.util.HeaderUtils;

/** GET request of the newer product detail screen, sent with the screen's access token. */
public final class NewAuthorizedRequest extends StringRequest {
    public final MyProductDetails_New_Activity activity;

    public NewAuthorizedRequest(MyProductDetails_New_Activity activity, String url, NewWarrantyActivationResponseListener listener, DismissCallback2 errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // activity.accessToken is read each time Volley asks for headers, not at construction, so
        // the current value is sent; HeaderUtils.appendAndPut builds the entry.
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
