/*
 * Volley GET string request for the next-step URL, paired with NextStepResponseListener and
 * DismissErrorListener. It adds an Authorization header built from the activity's current
 * authHeader whenever headers are read.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class NextStepRequest extends StringRequest {

    public final ProductDetailsPageActivity activity;

    public NextStepRequest(ProductDetailsPageActivity activity, String url, NextStepResponseListener listener, DismissErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // Concatenating with "" sends the text "null" if authHeader is null.
        header.put("Authorization", "" + activity.authHeader + "");
        return header;
    }
}
