/*
 * Volley GET string request for the product model URL. It pairs ProductModelListener for replies
 * with ProgressDismissListener for failures, and sends the activity's current authHeader as the
 * Authorization header.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductModelRequest extends StringRequest {

    public final ProductDetailsPageActivity activity;

    public ProductModelRequest(ProductDetailsPageActivity activity, String url, ProductModelListener listener, ProgressDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // A null authHeader is sent as the text "null" because of the string concatenation.
        header.put("Authorization", "" + activity.authHeader + "");
        return header;
    }
}
