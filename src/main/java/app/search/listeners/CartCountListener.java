/*
 * Applies a cart-count reply to one search result and then refreshes the cart summary. The count
 * in data.model.cart_item_count is copied into the ServiceOptions at the stored position. The
 * adapter redraws, and a cart view request follows. A reply with an "errors" array shows only a
 * generic toast. JSON failures and failures in starting the summary request go to the activity's
 * error reporter under different labels. Unlike CartCountAnimListener, this listener does not
 * touch the overlay views.
 */
package app.search.listeners;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceOptions;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for updating cart count after add-to-cart.
 */
public final class CartCountListener implements Response.Listener {
    public final HomePageSearch_Activity activity;
    public final ArrayList items;
    /**
     * Read only when the reply arrives, so it must still match the product the request was made
     * for.
     */
    public final int position;

    public CartCountListener(HomePageSearch_Activity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        HomePageSearch_Activity mainActivity = activity;
        String responseStr = (String) response;
        BaseActivity.logDebug("responseApi", responseStr);
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            if (jsonResponse.optJSONArray("errors") != null) {
                BaseActivity.showToast(mainActivity, "Internal server error");
            } else {
                JSONObject dataObject = jsonResponse.getJSONObject("data");
                JSONObject model = dataObject.getJSONObject("model");
                String itemCount = model.getString("cart_item_count");
                // Sits inside the JSONException-only try, so an index out of range or an element
                // of another type escapes this listener.
                ServiceOptions item = (ServiceOptions) items.get(position);
                // Stored as the received text, for example "5", without parsing it to a number.
                item.reviewCount = itemCount;
                mainActivity.productAdapter.notifyDataSetChanged();
                try {
                    // Any exception from building the URL or starting the call is reported with
                    // "oncreateView", separately from JSON failures, and the count already written
                    // stays.
                    mainActivity.fetchCartSummary(
                            GraphqlQueryBuilder.buildCartViewUrl(mainActivity.userId, "MainActivity", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mainActivity.errorReporter.report(e, mainActivity.userId, "HomeFragment.java", "oncreateView");
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                mainActivity.errorReporter.report(e, mainActivity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
