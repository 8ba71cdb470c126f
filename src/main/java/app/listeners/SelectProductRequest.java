/*
 * Volley GET string request for SelectProductActivity: the reply goes to
 * SelectProductResponseListener2 and failures to SelectProductCancelListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectProductRequest extends StringRequest {
    public final SelectProductActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        tmp.append(this.activity.authToken);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public SelectProductRequest(
            SelectProductActivity activity,
            String url,
            SelectProductResponseListener2 listener,
            SelectProductCancelListener cancelListener
    ) {
        super(Method.GET, url, listener, cancelListener);
        this.activity = activity;
    }
}
