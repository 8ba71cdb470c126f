/*
 * Applies a cart-count response to one product row on the home search screen. On success it writes
 * data.model.cart_item_count into the product at the constructor's position and refreshes the
 * product adapter. A top-level errors array produces a toast, and JSON failures are printed and
 * sent to the error reporter.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

public final class CartCountResponseListener implements Response.Listener {
    public final HomePageSearch_Activity activity;

    public CartCountResponseListener(HomePageSearch_Activity activity, int pos) {
        this.activity = activity;
        this.position = pos;
    }

    public final int position;

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        HomePageSearch_Activity activity = this.activity;
        BaseActivity.logDebug("responseApi", responseStr);
        try {

            JSONObject res = new JSONObject(responseStr);
            if (res.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject data2 = res.getJSONObject("data").getJSONObject("model");
                String carttotal = data2.getString("cart_item_count");
                // The count is kept in reviewCount; position must still be a valid index of
                // products when the response arrives, otherwise get throws
                // IndexOutOfBoundsException.
                activity.products.get(position).reviewCount = carttotal;
                // The whole list is redrawn, not just the changed row.
                activity.productAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            try {
                activity.errorReporter.logError(e3, activity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
