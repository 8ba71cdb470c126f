/*
 * Handles the add-to-cart reply for the variant that also switches two views. It parses the reply
 * the same way as AddToCartResponseListener. An errors array gives a generic toast; otherwise
 * data.service_cart_add.responseInfo is read. Status "200" shows the container, hides the label,
 * toasts the message and requests the cart count for productId, passing quantity and items
 * through. Missing keys raise JSONException, which is printed and reported through the activity's
 * Error object.
 */
package app.zalberen.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public final class AddToCartViewResponseListener implements Response.Listener {

    public final ZalbeRenProductsRowActivity activity;
    public final LinearLayout container;
    public final TextView label;
    public final String productId;
    public final int quantity;
    public final ArrayList<CartItemData> items;

    public AddToCartViewResponseListener(ZalbeRenProductsRowActivity activity,
                                         LinearLayout container,
                                         TextView label,
                                         String productId,
                                         int quantity,
                                         ArrayList<CartItemData> items) {
        this.activity = activity;
        this.container = container;
        this.label = label;
        this.productId = productId;
        this.quantity = quantity;
        this.items = items;
    }

    @Override
    public final void onResponse(Object response) {

        String responseStringapi = (String) response;

        BaseActivity.logDebug("responseApi", responseStringapi);
        // filterGroups is emptied before any parsing, so it is cleared even when the reply carries
        // errors or cannot be parsed.
        activity.filterGroups.clear();
        try {
            JSONObject jsonObject = new JSONObject(responseStringapi);
            JSONArray errorsArray = jsonObject.optJSONArray("errors");
            // Only an actual errors array counts as failure; an absent key or a non-array value
            // continues to the data lookup.
            if(errorsArray != null)
            {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }

            JSONObject dataObject = jsonObject.getJSONObject("data");

            JSONObject modelObject = dataObject.getJSONObject("service_cart_add");

            JSONObject responseInfo = modelObject.getJSONObject("responseInfo");

            String status = responseInfo.getString("status");
            String message = responseInfo.getString("message");

            if (status.equals("200")) {
                // The views change only on status "200"; any other status leaves the container and
                // the label as they were.
                container.setVisibility(View.VISIBLE);
                label.setVisibility(View.GONE);
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                try {
                    // If building the URL throws UnsupportedEncodingException, only the count
                    // refresh is skipped; the toast and the view changes already made remain.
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
