/*
 * Applies a cart-count response to one item of the list it was given, then refreshes the cart
 * view. It reads data.model.cart_item_count and writes it to the subtitle of the ServiceOptions at
 * position. It then notifies auxHelper and calls fetchViewCart with a URL from
 * GraphqlQueryBuilder.buildCartViewUrl. A top-level "errors" array stops it with a toast, and
 * parse failures go to errorReporter.
 */
package app.product.net;

import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceOptions;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariantCartListener implements Response.Listener {
    /**
     * Each element is cast to ServiceOptions when it is updated. The entry at position must be
     * that type, because a ClassCastException is not caught here.
     */
    public final ArrayList items;
    public final int position;
    public final ProductsRowActivity activity;

    public VariantCartListener(ProductsRowActivity activity, ArrayList items, int position) {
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
            String itemCount = responseObject.getJSONObject("data").getJSONObject("model").getString("cart_item_count");
            // Only a count of exactly "0" hides cartPriceFrame and totalPriceText. Nothing here
            // makes them visible again, so a nonzero count leaves their visibility unchanged.
            if (itemCount.equals("0")) {
                this.activity.cartPriceFrame.setVisibility(View.GONE);
                this.activity.totalPriceText.setVisibility(View.GONE);
            }
            ((ServiceOptions) this.items.get(this.position)).subtitle = itemCount;

            this.activity.auxHelper.notifyDataSetChanged();
            try {
                this.activity.fetchViewCart(GraphqlQueryBuilder.buildCartViewUrl(this.activity.customerId, "MainActivity", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    // The cart-view failure is reported after the subtitle has already been
                    // updated and the adapter notified.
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
