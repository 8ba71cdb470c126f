/*
 * Parses a cart-count JSON response for one row of the card-view list, stores the count on that
 * row, and refreshes the adapter. A top-level errors array ends with a toast and no change.
 * Malformed JSON or a missing key is caught, printed and reported.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class CartCountResponseListener implements Response.Listener {

    public final CardViewActivity activity;
    /**
     * Index into cartItems chosen when the request was made. It must still be valid when the
     * response arrives.
     */
    public final int position;

    public CartCountResponseListener(CardViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        CardViewActivity a = activity;
        BaseActivity.logDebug("responseApi", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(a, "Internal server error");
                return;
            }

            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject modelObject = dataObject.getJSONObject("model");
            String cartItemCount = modelObject.getString("cart_item_count");
            // The count string goes into the row's address field; for example
            // {"data":{"model":{"cart_item_count":"3"}}} stores "3" on that row.
            a.cartItems.get(position).address = cartItemCount;
            a.cartAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.logError(e, a.baseUrl, "HomeFragment.java",
                        "addtoBagViewCart");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
