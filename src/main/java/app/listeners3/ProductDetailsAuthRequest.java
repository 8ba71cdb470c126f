/*
 * Sends the warranty activation GET request for MyProductDetailsFragment with its accessToken as
 * the Authorization header. The reply goes to WarrantyActivateResponseListener and failures go to
 * DismissDialogListener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getHeaders() supplies an Authorization header taken from the fragment's
 * accessToken.
 */
public final class ProductDetailsAuthRequest extends StringRequest {
    public final MyProductDetailsFragment fragment;

    public ProductDetailsAuthRequest(MyProductDetailsFragment fragment, String url, WarrantyActivateResponseListener warrantyActivateResponseListener, DismissDialogListener warrantyActivateNoInternetListener) {
        super(Method.GET, url, warrantyActivateResponseListener, warrantyActivateNoInternetListener);
        this.fragment = fragment;
    }

    /**
     * Volley calls this while building the request, so the token current at send time is used.
     * Each call builds a new map, and a null token becomes the text null.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        StringBuilder headerTokenBuilder = new StringBuilder();
        headerTokenBuilder.append("");
        String tempAuth1 = headerTokenBuilder.toString();
        params.put("Authorization", tempAuth1 + fragment.accessToken + "");
        return params;
    }
}
