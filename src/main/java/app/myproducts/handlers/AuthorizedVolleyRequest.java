/*
 * Volley GET string request for the product detail screen whose only header is Authorization, read
 * from that activity's accessToken.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedVolleyRequest extends StringRequest {
    public final MyProductDetailsActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder builder = new StringBuilder("");
        // The token is read each time Volley asks for headers, not at construction, and goes out
        // as is with no scheme prefix; a null token is appended as the text null.
        builder.append(activity.accessToken);
        hashMap.put("Authorization", builder.toString());
        return hashMap;
    }

    public AuthorizedVolleyRequest(MyProductDetailsActivity myProductDetailsActivity, String str, ServiceActionResponseListener listener, DismissCallback errorListener) {
        super(Method.GET, str, listener, errorListener);
        activity = myProductDetailsActivity;
    }
}
