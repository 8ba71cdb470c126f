/*
 * GET request for the purchase info screen: responses go to OrderSummaryListener, errors go to
 * DismissListener, and the activity's bearerToken is sent as the Authorization header.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseInfoRequest2 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headerMapString = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The empty appends add nothing, so the header value is exactly the token text, and a null
        // token becomes "null". The token is read each time Volley asks for headers.
        sb.append("").append(activity.bearerToken).append("");
        headerMapString.put("Authorization", sb.toString());
        return headerMapString;
    }

    public final purchase_info_Ac activity;

    public PurchaseInfoRequest2(purchase_info_Ac purchase_info_Ac, String url, OrderSummaryListener orderSummaryListener, DismissListener purchaseInfoDismissListener) {
        super(Method.GET, url, orderSummaryListener, purchaseInfoDismissListener);
        activity = purchase_info_Ac;
    }
}
