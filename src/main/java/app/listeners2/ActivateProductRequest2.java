/*
 * A Volley GET request for the product activation screen that returns the body as a string.
 * Replies go to the given success listener and failures to the window callback. The Authorization
 * header is rebuilt from the activity's bearerToken each time Volley asks for headers.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ActivateProductRequest2 extends StringRequest {
    public final ActivateProductActivit activity;

    public ActivateProductRequest2(ActivateProductActivit activateProductActivit, String url, ActivateWarrantyResponseListener2 fileReader, ActivateProductWindowCallback2 activateProductWindowCallback2) {
        super(Method.GET, url, fileReader, activateProductWindowCallback2);
        this.activity = activateProductActivit;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read from the activity here, not in the constructor, so a token set after
        // the request was made is still used.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
