/*
 * Applies a cart-count reply to one row of the products list and then reloads the product page.
 * The count is read from data.model.service_cart_count and stored as the quantity of the item at
 * index, and the adapter is told to redraw. After a successful update it calls sendZalbeRenRequest
 * with the activity's productUrl. A top-level errors array or a JSON failure returns before that
 * reload.
 */
package app.zalberen.cart;

import app.base.BaseActivity;
import com.android.volley.Response;
import model.CartItemData;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartCountResponseListener implements Response.Listener {

    public final ZalbeRenProductsRowActivity activity;
    public final ArrayList<CartItemData> items;
    public final int index;

    public CartCountResponseListener(ZalbeRenProductsRowActivity activity,
                                     ArrayList<CartItemData> items,
                                     int index) {
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStringApi  = (String) response;
        BaseActivity.logDebug("responseApi",responseStringApi );

        try {
            JSONObject jsonObject = new JSONObject(responseStringApi );
            JSONArray errorsArray = jsonObject.optJSONArray("errors");
            if (errorsArray != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            // The count stays a string and is copied to quantity unchanged. The index must lie
            // within items, because an out-of-range index throws past the JSONException catch
            // below.
            String cartCount = jsonObject.getJSONObject("data").getJSONObject("model").getString("service_cart_count");

            // The count is written before notifyDataSetChanged runs, so the redrawn row shows it.
            items.get(index).quantity = cartCount;
            activity.productsAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.Error.reportError(e, activity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            // Returning here skips the page reload when the reply could not be parsed.
            return;
        }
        try {
            // Any exception from the reload is caught and reported under its own method label, so
            // it cannot undo the count already shown.
            ZalbeRenProductsRowActivity.sendZalbeRenRequest(activity, activity.productUrl);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                activity.Error.reportError(e, activity.userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
