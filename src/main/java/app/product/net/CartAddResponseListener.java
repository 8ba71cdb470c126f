/*
 * Handles the JSON reply to an add-to-bag request sent from a product card. It first clears the
 * activity's pendingItems. If the reply has an errors array it shows a toast; otherwise it reads
 * data.cartAddNew. On status "200" it swaps the card's views, shows the server message and calls
 * ProductsRowActivity.requestItemUpdate with a cart-count query for the item. Parse failures are
 * printed and passed to the activity's errorReporter.
 */
package app.product.net;

import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Listener that parses the cart-add response, switches the item's views
 * and triggers an item update.
 */
public final class CartAddResponseListener implements Response.Listener {

    public final ProductsRowActivity activity;
    /**
     * Views of the tapped card: on success layout is shown and textView is hidden.
     */
    public final LinearLayout layout;
    public final TextView textView;
    /**
     * Bare item label, without the quantity suffix, used to build the cart-count query.
     */
    public final String itemUrl;
    public final int position;
    public final java.util.ArrayList items;

    public CartAddResponseListener(ProductsRowActivity activity, LinearLayout layout,
                                   TextView textView, String itemUrl, int position,
                                   java.util.ArrayList items) {
        this.activity = activity;
        this.layout = layout;
        this.textView = textView;
        this.itemUrl = itemUrl;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void onResponse(Object response) {
        ProductsRowActivity a = activity;
        BaseActivity.logDebug("responseApi", (String) response);
        // Cleared before the try, so it happens on every reply, including error replies and
        // replies that fail to parse.
        a.pendingItems.clear();
        try {
            JSONObject textViewData = new JSONObject((String) response);
            // optJSONArray returns null only when no errors array is present, so even an empty
            // errors array takes the error branch.
            JSONArray jsonMainNode = textViewData.optJSONArray("errors");
            if (jsonMainNode != null) {
                BaseActivity.showToast(a, "Internal server error");
            } else {
                // getJSONObject and getString throw JSONException for any missing key, and the
                // catch below handles it. All four cartAddNew fields must be present before the
                // status is checked.
                JSONObject jsonObject_nextStep = textViewData.getJSONObject("data");
                JSONObject jsonObjectresults = jsonObject_nextStep.getJSONObject("cartAddNew");
                String status = jsonObjectresults.getString("status");
                String message = jsonObjectresults.getString("message");
                String totalItems = jsonObjectresults.getString("total_items");
                String totalValue = jsonObjectresults.getString("total_value");
                // Status is compared as text. Any other value, for example "400", skips the view
                // swap and the update without showing a message.
                if (status.equals("200")) {
                    layout.setVisibility(LinearLayout.VISIBLE);
                    textView.setVisibility(LinearLayout.GONE);
                    Toast.makeText(a, message, Toast.LENGTH_LONG).show();

                    try {
                        // Passes itemUrl, the label without the quantity suffix, together with the
                        // card's position and list.
                        ProductsRowActivity.requestItemUpdate(a, GraphqlQueryBuilder.buildModelCartCountUrl(a.customerId, itemUrl), position, items);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The UnsupportedEncodingException that the reporter can throw is only printed.
                a.errorReporter.report(e, a.customerId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
