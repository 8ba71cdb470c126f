package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose l() supplies an Authorization header taken from the fragment's authHeader.
 */
public final class ProductDetailsPageAuthRequest2 extends j1.j_2 {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsPageAuthRequest2(ProductDeatailsPageFragment fragment, String url, ProductDetailsResponseListener responseListener, ProductDetailsDismissCallback2 errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        StringBuilder headerTokenBuilder = new StringBuilder();
        // The empty builder adds nothing, so the header is exactly authHeader. A null value is
        // sent as the text "null".
        headerTokenBuilder.append("");
        String tempAuth = headerTokenBuilder.toString();
        String saveAccessToken = fragment.authHeader;
        params.put("Authorization", tempAuth + saveAccessToken + "");
        return params;
    }
}
