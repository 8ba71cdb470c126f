/*
 * Handles the string reply to an add-to-cart GraphQL request made for a product row activity. The
 * reply is parsed as JSON. A top-level errors array ends handling with a generic toast; otherwise
 * data.service_cart_add.responseInfo supplies a status and a message. Only status "200" shows that
 * message and starts a follow-up cart-count request, built from the activity's userId and the
 * stored productId, which passes quantity and items on unchanged. Parse failures are printed and
 * reported through the activity's Error object.
 */
package app.zalberen.cart;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.android.volley.Response;
import model.CartItemData;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddToCartResponseListener implements Response.Listener {

    public final ZalbeRenProductsRowActivity activity;
    public final String productId;
    public final int quantity;
    public final ArrayList<CartItemData> items;

    public AddToCartResponseListener(ZalbeRenProductsRowActivity activity,
                                     String productId,
                                     int quantity,
                                     ArrayList<CartItemData> items) {
        this.activity = activity;
        this.productId = productId;
        this.quantity = quantity;
        this.items = items;
    }

    @Override
    public final void onResponse(Object response) {

        // The cast expects a String body, which is what AuthorizedAddToCartRequest, a
        // StringRequest, delivers to this listener.
        String responseStringapi = (String) response;
        BaseActivity.logDebug("responseApi", responseStringapi);

        try {

            JSONObject jsonObject = new JSONObject(responseStringapi);
            // optJSONArray returns null when errors is absent or is not an array, so only a real
            // array takes this branch.
            JSONArray errorsArray = jsonObject.optJSONArray("errors");
            if(errorsArray != null)
            {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }

            // Each getJSONObject and getString below throws JSONException if its key is missing,
            // which jumps to the outer catch.
            JSONObject dataObject = jsonObject.getJSONObject("data");

            JSONObject modelObject = dataObject.getJSONObject("service_cart_add");

            JSONObject responseInfo = modelObject.getJSONObject("responseInfo");

            String status = responseInfo.getString("status");
            String message = responseInfo.getString("message");

            // Any status other than "200" is ignored here, with no toast and no count refresh.
            if (status.equals("200")) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                try {
                    String urlProductCart = GraphqlQueryBuilder.buildModelCartCountUrl(activity.userId, productId);
                    ZalbeRenProductsRowActivity.updateCartCount(activity, urlProductCart, quantity, items);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.Error.reportError(e, activity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
