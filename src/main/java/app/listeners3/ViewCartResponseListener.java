/*
 * Parses the viewcart reply for ProductDeatailsPageFragment into its items list. Each cart item
 * becomes one SearchResult, with id, name, price and quantity stored in code, title, type and
 * address. JSON failures are logged through errorLogger with authToken.
 */
package app.listeners3;

import app.base.BaseActivity;
import app.model2.SearchResult;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewCartResponseListener implements Response.Listener {
	public final ProductDeatailsPageFragment fragment;

	public ViewCartResponseListener(ProductDeatailsPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		ProductDeatailsPageFragment fragment = this.fragment;
		String str = (String) response;
		BaseActivity.logDebug("fdddddfffdssdd", str);
		// Cleared before parsing, so items holds only this reply's entries. A reply with errors
		// returns with the list empty.
		fragment.items.clear();
		try {
			JSONObject json = new JSONObject(str);
			if (json.optJSONArray("errors") != null) {
				BaseActivity.showToast(fragment.getApplicationContext(), "Internal server error");
				return;
			}
			// getJSONObject and getJSONArray throw JSONException when data, viewcart or items is
			// missing. The catch below logs it, leaving items empty.
			JSONObject data = json.getJSONObject("data");
			JSONObject viewCartObj = data.getJSONObject("viewcart");
			JSONArray items = viewCartObj.getJSONArray("items");
			int i = 0;
			while (i < items.length()) {
				SearchResult result = new SearchResult();
				// A non-object entry throws here and ends the loop, keeping the items added so
				// far.
				JSONObject itemObj = items.getJSONObject(i);
				result.code = itemObj.optString("id");
				result.title = itemObj.optString("name");
				// Values go into SearchResult slots by position. For example, price 499 lands in
				// type and quantity 2 in address, both as strings.
				result.type = itemObj.optString("price");
				result.address = itemObj.optString("quantity");
				fragment.items.add(result);
				i++;
			}
			String totalItems = viewCartObj.optString("total_items");
			String totalValue = viewCartObj.optString("total_value");
			String status = viewCartObj.optString("status");
			String message = viewCartObj.optString("message");
			BaseActivity.logDebug("brwhfisjnmfsv", String.valueOf(fragment.items.size()));
			if (totalItems.equals("0")) {
				return;
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
			try {
				fragment.errorLogger.logError(exception, fragment.authToken, "ProductDetailsPageFragment.java", "addtoBagViewCart");
			} catch (UnsupportedEncodingException nestedException) {
				nestedException.printStackTrace();
			}
		}
	}
}
