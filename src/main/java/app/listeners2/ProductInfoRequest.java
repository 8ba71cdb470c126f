package app.listeners2;

import com.almelor.onedios.activity.ProductInformationsView;

import java.util.HashMap;
import java.util.Map;

/** GET request of the product information screen, sent with the screen's Authorization value. */
public final class ProductInfoRequest extends j1.j_2 {
    public final ProductInformationsView view;

    public ProductInfoRequest(ProductInformationsView view, String url, ActivateWarrantyResponseListener listener, ClearWindowFlagCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.view = view;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", view.authorization);
        return headers;
    }
}
