/*
 * Sends the product details page GET request with the fragment's authHeader as the Authorization
 * header. Replies go to ProductDetailsResponseListener and failures to
 * ProductDetailsDismissCallback2.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getHeaders() supplies an Authorization header taken from the fragment's authHeader.
 */
public final class ProductDetailsPageAuthRequest2 extends StringRequest {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsPageAuthRequest2(ProductDeatailsPageFragment fragment, String url, ProductDetailsResponseListener responseListener, ProductDetailsDismissCallback2 errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Volley evaluates this when the request is built, so authHeader is read then. A new map is
     * made per call, and a null authHeader becomes the text null.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        StringBuilder headerTokenBuilder = new StringBuilder();
        headerTokenBuilder.append("");
        String tempAuth = headerTokenBuilder.toString();
        params.put("Authorization", tempAuth + fragment.authHeader + "");
        return params;
    }
}
