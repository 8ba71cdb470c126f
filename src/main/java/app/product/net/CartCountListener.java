/*
 * Handles the string body of a cart-view request and updates the fragment's cart badge from it. It
 * parses the JSON and treats a top-level "errors" array as a server failure. Otherwise it reads
 * the data.viewcart fields and shows or hides the badge. Parse failures are reported through the
 * fragment's errorHandler.
 */
package app.product.net;

import android.view.View;

import app.base.BaseActivity;

import com.almelor.onedios.product.ProductsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartCountListener implements Response.Listener {
    public final ProductsFragment fragment;

    public CartCountListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("responseApi", response);
        // The selection set is cleared before parsing, so it is emptied even when the response
        // carries errors or cannot be parsed.
        this.fragment.selectedItems.clear();
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.fragment, "Internal server error");
                return;
            }
            JSONObject viewObject = responseObject.getJSONObject("data").getJSONObject("viewcart");
            String cartCount = viewObject.optString("total_items");
            String subTotal = viewObject.optString("total_value");
            String statusText = viewObject.optString("status");
            String messageText = viewObject.optString("message");
            // Status "200" shows the count. Otherwise a count of "0" hides the badge and returns
            // before it is made visible again, and any other count is shown. Example: status "500"
            // with total_items "3" shows "3", while status "200" with "0" shows "0".
            if (statusText.equals("200")) {
                this.fragment.cartBadge.setText(cartCount);
            } else if (cartCount.equals("0")) { // empty
                this.fragment.cartBadge.setVisibility(View.GONE);
                return;
            } else {
                this.fragment.cartBadge.setText(cartCount);
            }
            this.fragment.cartBadge.setVisibility(View.VISIBLE);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                this.fragment.errorHandler.report(jsonException, this.fragment.userToken, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
