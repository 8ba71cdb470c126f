/*
 * Volley GET string request that adds an Authorization header from CartFragment's authToken. The
 * token is read each time headers are built, not when the request is constructed.
 */
package app.listeners3;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OrderHeadersRequest extends StringRequest {

	public final CartFragment owner;

	public OrderHeadersRequest(CartFragment fragment, String res,
                               NextStepResponseListener response, DismissCallback listener) {
		super(Method.GET, res, response, listener);
        this.owner = fragment;
	}

	@Override
	public Map<String, String> getHeaders() {
		String orderNumber = "";
		String access_token = owner.authToken;
		Map<String, String> params1 = new HashMap<String, String>();
		// Both added strings are empty, so the value equals authToken alone. A null token is sent
		// as the text "null".
		params1.put("Authorization", orderNumber + access_token + "");
		return params1;
	}

}
