/*
 * Sends the link-product GET request with LinkProductFragment's accessToken as the Authorization
 * header, passing the reply to LinkProductResponseHandler and failures to
 * LinkProductDismissListener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.LinkProductFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getHeaders() supplies an Authorization header taken from LinkProductFragment's
 * accessToken.
 */
public final class LinkProductAuthRequest extends StringRequest {
    public final LinkProductFragment fragment;

    public LinkProductAuthRequest(LinkProductFragment fragment, String url, LinkProductResponseHandler responseHandler, LinkProductDismissListener errorListener) {
        super(Method.GET, url, responseHandler, errorListener);
        this.fragment = fragment;
    }

    /**
     * A fresh map is built each time Volley asks for headers, reading accessToken at that moment;
     * a null token is concatenated as the text null.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        StringBuilder tokenHeaderBuilder = new StringBuilder();
        tokenHeaderBuilder.append("");
        String xx = tokenHeaderBuilder.toString();
        params.put("Authorization", xx + fragment.accessToken + "");
        return params;
    }
}
