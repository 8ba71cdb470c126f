/*
 * Authorized GET request for the brand page. Its string body goes to BrandResourcesListener and
 * any failure goes to BrandFinishListener.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class BrandRequest extends StringRequest {
    public final BrandActivity activity;

    public BrandRequest(BrandActivity activity, String URL, BrandResourcesListener brandResourcesListener, BrandFinishListener brandFinishListener) {
        super(Method.GET, URL, brandResourcesListener, brandFinishListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        HeaderUtils.addHeader(new StringBuilder(""), activity.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
