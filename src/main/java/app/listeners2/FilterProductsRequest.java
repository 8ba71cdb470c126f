package app.listeners2;

import com.almelor.onedios.activity.FilterProductsActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/** GET for the filtered products, with the screen's Authorization header. */
public final class FilterProductsRequest extends j1.j_2 {
    public final FilterProductsActivity activity;

    public FilterProductsRequest(FilterProductsActivity activity, String url, FilterProductsResponseListener listener, DismissFilterCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
