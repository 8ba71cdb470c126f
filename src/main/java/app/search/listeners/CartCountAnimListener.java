/*
 * Applies a cart-count reply to one search result and then refreshes the cart summary. The count
 * from data.model.cart_item_count is written into the ServiceOptions at the stored position. The
 * product adapter is told to redraw, two overlay views are hidden with a slide-down animation, and
 * a cart view request is started. A reply with an "errors" array shows only a generic toast. JSON
 * failures and failures while starting the summary request are each reported through the
 * activity's error reporter with different labels.
 */
package app.search.listeners;

import android.view.View;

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
 * Listener for updating cart count that also hides two views with an animation.
 */
public final class CartCountAnimListener implements Response.Listener {
    public final HomePageSearch_Activity activity;
    public final ArrayList items;
    /**
     * Index into items; the list is read only when the reply arrives, so the index must still
     * point at the same product then.
     */
    public final int position;

    public CartCountAnimListener(HomePageSearch_Activity activity, ArrayList items, int position) {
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
                // Only JSONException is caught around this line, so an out-of-range position or an
                // element that is not a ServiceOptions escapes the listener.
                ServiceOptions item = (ServiceOptions) items.get(position);
                // The count is stored as the received string, for example "3", with no parsing.
                item.reviewCount = itemCount;
                // Redraws the whole list, because only the model object changed and no item range
                // is given.
                mainActivity.productAdapter.notifyDataSetChanged();
                mainActivity.frameRow.setVisibility(View.GONE);
                mainActivity.frameLayout.setVisibility(View.GONE);
                mainActivity.frameRow.startAnimation(mainActivity.slideDownAnimation);
                mainActivity.frameLayout.startAnimation(mainActivity.slideDownAnimation);
                try {
                    // Starts only after the count and the views are updated. Any exception here,
                    // including one from building the URL, is caught separately, so the changes
                    // above stay in place.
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
