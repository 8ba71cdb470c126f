/*
 * Volley GET string request used for the order delete. It adds an Authorization header from
 * MyProductDetailsFragment's accessToken, read each time headers are built. Its handler types are
 * fixed to the delete response handler and the dismiss listener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProductDetailsHeadersRequest extends StringRequest {

	public final MyProductDetailsFragment fragment;

	public ProductDetailsHeadersRequest(MyProductDetailsFragment request, String res,
			DeleteProductResponseHandler response, ProductDialogDismissListener listener) {
		super(Method.GET, res, response, listener);
		fragment = request;
	}

	@Override
	public Map<String, String> getHeaders() {
		String orderNumber = "";
		String access_token = fragment.accessToken;
		Map<String, String> params1 = new HashMap<String, String>();
		// Both added strings are empty, so the value equals accessToken alone. A null token is
		// sent as the text "null".
		params1.put("Authorization", orderNumber + access_token + "");
		return params1;
	}

}
