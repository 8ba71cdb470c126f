/*
 * Builds the authorized GET request used by the cart view screen, with ViewCartResponseHandler as
 * the response handler and CardViewDismissCallback2 as the error handler.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class CardViewRequest4 extends StringRequest {
    public final CardViewActivity activity;

    public CardViewRequest4(final CardViewActivity activity, final String urlPart1, final ViewCartResponseHandler responseHandler, final CardViewDismissCallback2 dismissCallback) {
        super(Method.GET, urlPart1, responseHandler, dismissCallback);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<>();
        // The activity's accessToken is read each time the headers are built and placed under the
        // Authorization key.
        HeaderUtils.addHeader(new StringBuilder(""), activity.accessToken, "", params, "Authorization");

        return params;
    }
}
