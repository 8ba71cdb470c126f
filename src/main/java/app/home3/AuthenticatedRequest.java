/*
 * Builds an authenticated GET string request for the home fragment: success text goes to
 * ResponseHandler and failures to CompleteCallback, with one Authorization header taken from the
 * fragment's token.
 */
package app.home3;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedRequest extends StringRequest {
    public final HomeFragment fragment;

    public AuthenticatedRequest(HomeFragment homeFragment, String str, ResponseHandler responseHandler, CompleteCallback completeCallback) {
        super(Method.GET, str, responseHandler, completeCallback);
        this.fragment = homeFragment;
    }


    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> data = new HashMap<>();
        StringBuilder out = new StringBuilder();

        // The token is read on each header call, not at construction.
        out.append(fragment.authToken);
        out.append("");
        data.put("Authorization", out.toString());
        return data;
    }
}
