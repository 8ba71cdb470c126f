/*
 * A GET request for the locate-dealer screen that sends the activity's access token as the
 * Authorization header. Results go to BrandsResponseListener and failures go to
 * LocateDealerErrorListener.
 */
package app.listeners2;

import com.almelor.onedios.activity.LocateDealerActivity;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class LocateDealerRequest extends CacheStringRequest {

    public final LocateDealerActivity activity;

    public LocateDealerRequest(LocateDealerActivity activity,
                               String url,
                               BrandsResponseListener listener,
                               LocateDealerErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The token is read from the activity each time Volley asks for headers, not when the
        // request is built. A null token is sent as the text "null".
        params.put("Authorization", "" + activity.accessToken + "");
        return params;
    }
}
