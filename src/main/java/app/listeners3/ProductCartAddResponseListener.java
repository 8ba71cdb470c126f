/*
 * Handles the cartAdd reply on ProductDeatailsPageFragment. A top-level errors array shows a
 * generic toast. Otherwise data.cartAdd's status is read, and on 200 a CardView cart request is
 * sent through requestRelatedProducts and loadAttempts is set to 1. The server message is toasted
 * for every status, and JSON or other failures are logged through errorLogger with authToken.
 */
package app.listeners3;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductCartAddResponseListener implements Response.Listener {
	public final ProductDeatailsPageFragment fragment;
	public ProductCartAddResponseListener(ProductDeatailsPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		ProductDeatailsPageFragment fragment = this.fragment;
		BaseActivity.logDebug("hcxbffffffnmcx", (String) response);
		try {
			JSONObject root = new JSONObject((String) response);
			// Checked before data is read, because a reply with errors may lack a data object. The
			// return also skips the message toast.
			if (root.optJSONArray("errors") != null) {
				BaseActivity.showToast(fragment.getApplicationContext(), "Internal server error");
				return;
			}
			JSONObject data = root.getJSONObject("data");
			JSONObject cartObj = data.getJSONObject("cartAdd");
			String status = cartObj.optString("status");
			String message = cartObj.optString("message");
			if (status.equals("200")) {
				// The cart URL is built from the fragment's authToken and destinationUrl. It is
				// requested before items is read, so this request is already sent even if a later
				// step throws.
				ProductDeatailsPageFragment.requestRelatedProducts(fragment, GraphqlQueryBuilder.buildCartViewUrl(fragment.authToken, "CardView", fragment.destinationUrl));
				fragment.loadAttempts = 1;
				// getJSONArray throws if items is absent. That jumps to the catch and skips the
				// message toast below.
				JSONArray items = cartObj.getJSONArray("items");
				int i = 0;
				while (i < items.length()) {
					SearchResult result = new SearchResult();
					JSONObject itemObj = items.getJSONObject(0);
					result.code = itemObj.optString("id");
					result.title = itemObj.optString("name");
					result.type = itemObj.optString("price");
					result.address = itemObj.optString("quantity");
					i++;
				}
			}
			// Reached for 200 and for every other status. For example, a 400 with message "x"
			// toasts "x", and an absent message toasts an empty string.
			BaseActivity.showToast(fragment, message);
		} catch (JSONException exception) {
			exception.printStackTrace();
			try {
				fragment.errorLogger.logError(exception, fragment.authToken, "ProductDetailsPageFragment.java", "addtoBag");
			} catch (UnsupportedEncodingException nestedException) {
				nestedException.printStackTrace();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			try {
				fragment.errorLogger.logError(exception, fragment.authToken, "ProductDetailsPageFragment.java", "addtoBag");
			} catch (UnsupportedEncodingException nestedException) {
				nestedException.printStackTrace();
			}
		}
	}
}
