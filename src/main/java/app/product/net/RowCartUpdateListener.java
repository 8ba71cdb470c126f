/*
 * Applies a cart-count response to one entry of the activity's product list, then closes the
 * variant panel and refreshes the cart view. It reads data.model.cart_item_count and stores it as
 * the subtitle of the ServiceDetails at position. It then notifies auxHelper, hides and slides
 * down frameRow and frameLayoutRow, and asks the activity to fetch the cart view. A top-level
 * "errors" array stops it with a toast, and parse failures go to errorReporter.
 */
package app.product.net;

import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceDetails;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RowCartUpdateListener implements Response.Listener {
    /**
     * items and position are fixed at construction, so the update lands on the entry chosen when
     * the request was made even if the activity's pendingIndex changes later.
     */
    public final ArrayList items;
    public final int position;
    public final ProductsRowActivity activity;

    public RowCartUpdateListener(ProductsRowActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("responseApi", response);
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity, "Internal server error");
                return;
            }
            // The value must sit at data.model.cart_item_count. If any level is missing, the
            // JSONException handler runs, and the list and panel stay as they were.
            String cartValuesObject = responseObject.getJSONObject("data").getJSONObject("model").getString("cart_item_count");
            ((ServiceDetails) this.items.get(this.position)).subtitle = cartValuesObject;

            this.activity.auxHelper.notifyDataSetChanged();
            this.activity.frameRow.setVisibility(View.GONE);
            this.activity.frameLayoutRow.setVisibility(View.GONE);
            this.activity.frameRow.startAnimation(this.activity.slideDownAnimation);
            this.activity.frameLayoutRow.startAnimation(this.activity.slideDownAnimation);

            try {
                this.activity.fetchViewCart(GraphqlQueryBuilder.buildCartViewUrl(this.activity.customerId, "MainActivity", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    this.activity.errorReporter.report(exception, this.activity.customerId, "HomeFragment.java", "oncreateView");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                this.activity.errorReporter.report(jsonException, this.activity.customerId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
