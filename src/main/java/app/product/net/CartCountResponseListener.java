/*
 * Parses a cart-count reply and stores the count, read from data.model.cart_item_count, on the
 * product at the given position. It then redraws the list. An errors array shows a generic toast,
 * and JSON failures are printed and reported.
 */
package app.product.net;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

/**
 * Listener that parses the cart item count, stores it on the product at the
 * given position and refreshes the adapter.
 */
public final class CartCountResponseListener implements Response.Listener {

    public final ProductsRowActivity activity;
    public final int position;

    public CartCountResponseListener(ProductsRowActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        ProductsRowActivity a = activity;
        BaseActivity.logDebug("responseApi", (String) response);
        try {
            JSONObject jsonResponse = new JSONObject((String) response);
            JSONArray jsonMainNode = jsonResponse.optJSONArray("errors");
            if (jsonMainNode != null) {
                BaseActivity.showToast(a, "Internal server error");
            } else {
                JSONObject jsonObject = jsonResponse.getJSONObject("data");
                JSONObject jsonModel = jsonObject.getJSONObject("model");
                String status = jsonModel.getString("cart_item_count");
                // The count is written into the product's reviewCount field. position must still
                // be a valid index into productsList when the reply arrives.
                a.productsList.get(position).reviewCount = status;
                // Redraws the whole list so the new count shows on the card.
                a.productAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.report(e, a.customerId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
