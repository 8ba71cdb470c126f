/*
 * Volley GET string request for the specification URL. It sends the activity's current authHeader
 * as the Authorization header and passes replies to TechnicalSpecificationListener. Failures go to
 * EmptyErrorListener, so a failed call leaves the screen unchanged.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class TechnicalSpecificationRequest extends StringRequest {

    public final ProductDetailsPageActivity activity;

    public TechnicalSpecificationRequest(ProductDetailsPageActivity activity, String url, TechnicalSpecificationListener listener, EmptyErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // The header value becomes the text "null" when authHeader is null.
        header.put("Authorization", "" + activity.authHeader + "");
        return header;
    }
}
