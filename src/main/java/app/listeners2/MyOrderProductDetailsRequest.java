/*
 * Volley GET string request for the order product details screen. The success and error callbacks
 * pass straight to StringRequest, and getHeaders adds an Authorization header built from the
 * screen's authToken through HeaderUtils.putAppended.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyOrderProductDetails;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * GET request for MyOrderProductDetails that sends the authorization header.
 */
public final class MyOrderProductDetailsRequest extends StringRequest {
    public final MyOrderProductDetails productDetails;

    public MyOrderProductDetailsRequest(MyOrderProductDetails productDetails, String requestUrl,
                                MyOrderNextStepResponseListener listener,
                                MyOrderDismissListener2 errorListener) {
        super(Method.GET, requestUrl, listener, errorListener);
        this.productDetails = productDetails;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map on each call, holding only the Authorization entry, so no other custom
        // headers are sent.
        HashMap<String, String> restcall = new HashMap<>();
        HeaderUtils.putAppended(new StringBuilder(""), productDetails.authToken, "", restcall, "Authorization");
        return restcall;
    }
}
