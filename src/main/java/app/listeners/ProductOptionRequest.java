/*
 * Volley GET for the product-option step. ProductOptionResponseListener handles the reply and
 * ProductOptionCancelListener handles errors.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import app.util.HeaderUtils;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductOptionRequest extends StringRequest {
    public final SelectProductOption activity;

    public ProductOptionRequest(SelectProductOption activity, String url, ProductOptionResponseListener success, ProductOptionCancelListener error) {
        super(Method.GET, url, success, error);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is made per call and filled by HeaderUtils.appendHeader from the activity's
        // authToken under the "Authorization" key. A token changed before sending is therefore
        // picked up.
        Map<String, String> headers = new HashMap<>();
        SelectProductOption act = activity;
        StringBuilder header = new StringBuilder();
        header.append("");
        HeaderUtils.appendHeader(header, act.authToken, "", headers, "Authorization");
        return headers;
    }
}
