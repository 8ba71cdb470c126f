/*
 * Handles the string body of an add-to-cart request sent from the home search screen. It parses
 * the JSON, and on a "200" status it reveals the given layout, hides the count view and shows the
 * server message. It then asks the activity to fetch the cart count for the product at the stored
 * position. All constructor values are only read here. JSON failures are printed and forwarded to
 * the activity's error reporter.
 */
package app.search.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

public final class AddToCartResponseListener implements Response.Listener {
    public final HomePageSearch_Activity activity;
    public final LinearLayout layout;
    public final TextView cartCountView;
    public final String productId;
    public final int position;
    public final ArrayList items;

    public AddToCartResponseListener(HomePageSearch_Activity activity, LinearLayout layout, TextView cartCountView, String productId, int position, ArrayList items) {
        this.activity = activity;
        this.layout = layout;
        this.cartCountView = cartCountView;
        this.productId = productId;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("responseApi", responseStr);
        HomePageSearch_Activity activity = this.activity;
        // tabList is emptied before parsing, so it ends up cleared even when the response has
        // errors or fails to parse.
        activity.tabList.clear();
        try {

            JSONObject res = new JSONObject(responseStr);
            // Only the presence of a top-level "errors" array is checked; its contents are never
            // read.
            if (res.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject data2 = res.getJSONObject("data").getJSONObject("cartAddNew");
                String status = data2.getString("status");
                String message = data2.getString("message");
                // Each getString throws JSONException when its key is missing, so a response
                // lacking any of these four fields goes to the catch block below.
                String total_items = data2.getString("total_items");
                String total_value = data2.getString("total_value");
                // Any status other than "200" leaves the views untouched and shows nothing.
                if (status.equals("200")) {
                    layout.setVisibility(View.VISIBLE);
                    cartCountView.setVisibility(View.GONE);
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    try {
                        // Passes the stored position together with a cart-count URL built from
                        // userId and productId; a URL-encoding failure is only printed.
                        activity.fetchProductAtPosition(position, GraphqlQueryBuilder.buildModelCartCountUrl(activity.userId, productId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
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
