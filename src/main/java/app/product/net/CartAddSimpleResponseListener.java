/*
 * Parses the reply to an add-to-bag request. On success it shows the server message and calls
 * ProductsRowActivity.requestItemUpdate with a cart-count query for the item. Unlike
 * CartAddResponseListener, it changes no views and leaves pendingItems alone. An errors array
 * shows a generic toast, and JSON failures are printed and reported through errorReporter.
 */
package app.product.net;

import android.widget.Toast;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

/**
 * Listener that parses simple cart-add response and triggers item update.
 */
public final class CartAddSimpleResponseListener implements Response.Listener {

    public final ProductsRowActivity activity;
    /**
     * Item URL parameter used to build the cart-count query on success.
     */
    public final String url;
    public final int position;
    public final java.util.ArrayList items;

    public CartAddSimpleResponseListener(ProductsRowActivity activity, String url,
                                         int position, java.util.ArrayList items) {
        this.activity = activity;
        this.url = url;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void onResponse(Object response) {
        ProductsRowActivity a = activity;
        BaseActivity.logDebug("responseApi", (String) response);
        try {
            JSONObject textViewData = new JSONObject((String) response);
            JSONArray jsonMainNode = textViewData.optJSONArray("errors");
            if (jsonMainNode != null) {
                BaseActivity.showToast(a, "Internal server error");
            } else {
                JSONObject jsonObject_nextStep = textViewData.getJSONObject("data");
                // All four cartAddNew fields must be present. A missing one throws JSONException
                // into the catch below, which skips both the toast and the update.
                JSONObject jsonObjectresults = jsonObject_nextStep.getJSONObject("cartAddNew");
                String status = jsonObjectresults.getString("status");
                String message = jsonObjectresults.getString("message");
                String totalItems = jsonObjectresults.getString("total_items");
                String totalValue = jsonObjectresults.getString("total_value");
                // Any status other than "200" ends the call with no message.
                if (status.equals("200")) {
                    Toast.makeText(a, message, Toast.LENGTH_LONG).show();
                    try {
                        ProductsRowActivity.requestItemUpdate(a, GraphqlQueryBuilder.buildModelCartCountUrl(a.customerId, url), position, items);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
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
