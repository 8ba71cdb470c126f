package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for technical specifications. Failures go to EmptyErrorListener, so they show nothing.
 */
public final class TechnicalSpecificationRequest extends j1.j_2 {

    public final ProductDetailsPageActivity activity;

    public TechnicalSpecificationRequest(ProductDetailsPageActivity activity, String url, TechnicalSpecificationListener listener, EmptyErrorListener errorListener) {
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
