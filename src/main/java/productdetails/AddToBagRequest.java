/*
 * Volley GET string request for the add-to-cart URL. Its reply goes to AddToBagListener and its
 * failure to InternetCheckErrorListener. Each time Volley reads the headers, it builds them from
 * the activity's current authHeader.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddToBagRequest extends StringRequest {

    public final ProductDetailsPageActivity activity;

    public AddToBagRequest(ProductDetailsPageActivity activity, String url, AddToBagListener listener, InternetCheckErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // String concatenation turns a null authHeader into the text "null" rather than throwing.
        header.put("Authorization", "" + activity.authHeader + "");
        return header;
    }
}
