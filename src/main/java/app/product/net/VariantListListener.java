/*
 * Turns a variant-list response into the activity's variant panel. It parses the JSON, stops with
 * a toast when there is a top-level "errors" array, and reads data.model.variant_products. Each
 * entry becomes a ServiceDetails. The list is then shown through a new VariantAdapter with a
 * QuantityChangeListener, after frameRow and frameLayoutRow slide up. Parse failures go to
 * errorReporter.
 */
package app.product.net;

import android.util.Log;
import android.view.View;

import app.adapter.VariantAdapter;
import app.base.BaseActivity;
import app.model2.ServiceDetails;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VariantListListener implements Response.Listener {
    public final ProductsRowActivity activity;

    public VariantListListener(ProductsRowActivity activity) {
        this.activity = activity;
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
            ServiceDetails newItem = new ServiceDetails();
            JSONObject viewObject = responseObject.getJSONObject("data").getJSONObject("model");
            JSONArray variantProducts = viewObject.getJSONArray("variant_products");
            ArrayList<ServiceDetails> variantList = new ArrayList<>();
            // Every field except price_info is read with optString, so a missing field becomes an
            // empty string. A missing price_info object throws instead, which abandons the whole
            // list and leaves the panel untouched.
            for (int i = 0; i < variantProducts.length(); i++) {
                ServiceDetails newVariantItem = new ServiceDetails();
                JSONObject variantObject = variantProducts.getJSONObject(i);

                String variantId = variantObject.optString("id");
                String variantImage = variantObject.optString("cover");
                String variantTitle = variantObject.optString("label");
                String urlParam = variantObject.optString("url_param");
                String cartCount = variantObject.optString("cart_item_count");
                String inventoryCount = variantObject.optString("inventory_count");
                String inventoryLabel = variantObject.optString("inventory_count_label");
                JSONObject priceObject = variantObject.getJSONObject("price_info");
                String tmRating = priceObject.optString("original_price_display");
                String wcount = priceObject.optString("discount_percent_display");
                String postTime = priceObject.optString("discounted_price_display");
                String product_messag = variantObject.optString("message");
                Log.d("ewsdfx", product_messag);
                // Fields are mapped by position, not by name. cover goes to brand, label to note,
                // url_param to status, cart_item_count to subtitle, inventory_count to summary and
                // inventory_count_label to detail. The original, discount and discounted price
                // strings go to priority, category and title.
                newVariantItem.brand = variantImage;
                newVariantItem.note = variantTitle;
                newVariantItem.status = urlParam;
                // subtitle holds the cart count. This is the field RowCartUpdateListener later
                // overwrites for a single entry.
                newVariantItem.subtitle = cartCount;
                newVariantItem.summary = inventoryCount;
                newVariantItem.detail = inventoryLabel;
                newVariantItem.priority = tmRating;
                newVariantItem.category = wcount;
                newVariantItem.title = postTime;
                variantList.add(newVariantItem);
            }
            Log.e("variant_productsList", "" + variantList.size());
            int TheSize = variantList.size();
            this.activity.frameRow.setVisibility(View.VISIBLE);
            this.activity.frameLayoutRow.setVisibility(View.VISIBLE);
            this.activity.frameRow.startAnimation(this.activity.slideUpAnimation);
            this.activity.frameLayoutRow.startAnimation(this.activity.slideUpAnimation);
            // The heading shows the list size. For example, three variants give "Variant (3)", and
            // an empty array still opens the panel with "Variant (0)".
            this.activity.variantCountText.setText("Variant (" + TheSize + ")");
            // auxHelper is replaced with the new adapter. RowCartUpdateListener and
            // VariantCartListener later call notifyDataSetChanged on this adapter after a count
            // changes.
            this.activity.auxHelper = new VariantAdapter(this.activity, variantList, new QuantityChangeListener(this.activity));
            this.activity.variantRecyclerView.setAdapter(this.activity.auxHelper);
            this.activity.auxHelper.notifyDataSetChanged();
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
