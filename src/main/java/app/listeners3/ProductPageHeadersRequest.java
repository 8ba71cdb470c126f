/*
 * Volley GET string request for the cart add. It adds an Authorization header from
 * ProductDeatailsPageFragment's authHeader field, read each time headers are built. Its handler
 * types are fixed to the cart add listener and the offline check callback.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductPageHeadersRequest extends StringRequest {

	public final ProductDeatailsPageFragment fragment;

	public ProductPageHeadersRequest(ProductDeatailsPageFragment request, String res,
			ProductCartAddResponseListener response, ProductInternetCheckCallback listener) {
		super(Method.GET, res, response, listener);
		fragment = request;
	}

	@Override
	public Map<String, String> getHeaders() {
		String orderNumber = "";
		String access_token = fragment.authHeader;
		Map<String, String> params1 = new HashMap<String, String>();
		// Both added strings are empty, so the value equals authHeader alone. A null value is sent
		// as the text "null".
		params1.put("Authorization", orderNumber + access_token + "");
		return params1;
	}

}
