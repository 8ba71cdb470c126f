/*
 * Volley GET whose replies go to ActivateWarrantyResponseListener and whose errors go to
 * ClearWindowFlagCallback.
 */
package app.listeners2;

import com.almelor.onedios.activity.ProductInformationsView;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** GET request of the product information screen, sent with the screen's Authorization value. */
public final class ProductInfoRequest extends StringRequest {
    public final ProductInformationsView view;

    public ProductInfoRequest(ProductInformationsView view, String url, ActivateWarrantyResponseListener listener, ClearWindowFlagCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.view = view;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // authorization is read at send time and put in as it is, without HeaderUtils. A value set
        // after construction is still the one sent.
        headers.put("Authorization", view.authorization);
        return headers;
    }
}
