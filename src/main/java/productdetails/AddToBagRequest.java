package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Cart-add request; success goes to AddToBagListener and failure to InternetCheckErrorListener.
 */
public final class AddToBagRequest extends j1.j_2 {

    public final ProductDetailsPageActivity activity;

    public AddToBagRequest(ProductDetailsPageActivity activity, String url, AddToBagListener listener, InternetCheckErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public final Map<String, String> l() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "" + activity.authHeader + "");
        return header;
    }
}
