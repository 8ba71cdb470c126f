/*
 * Turns a variant-products response into the variant panel on the home search screen. Each element
 * of data.model.variant_products becomes a ServiceDetails whose generic fields hold the cover,
 * label, url_param, counts and price strings. The list then backs a new VariantAdapter wired to a
 * CartQuantityListener, and both frame views are shown with the slide-up animation. The url_param
 * kept in status is what CartQuantityListener later extends with quantity actions. Errors give a
 * toast, and JSON failures are printed and reported.
 */
package app.search.listeners;

import android.util.Log;
import android.view.View;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.VariantAdapter;
import app.base.BaseActivity;
import app.model2.ServiceDetails;

public final class VariantProductsResponseListener implements Response.Listener {
    public final HomePageSearch_Activity activity;

    public VariantProductsResponseListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        HomePageSearch_Activity activity = this.activity;
        BaseActivity.logDebug("responseApi", responseStr);
        try {

            JSONObject res = new JSONObject(responseStr);
            if (res.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {

                ServiceDetails moreBrandBeans1 = new ServiceDetails();
                JSONObject jsonobj = res.getJSONObject("data").getJSONObject("model");
                // getJSONArray throws when variant_products is absent, so nothing is shown; an
                // empty array still opens the panel with "Variant (0)".
                JSONArray arr = jsonobj.getJSONArray("variant_products");
                ArrayList<ServiceDetails> slots = new ArrayList<>();
                // Parse each variant product
                if (arr.length() != 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        ServiceDetails slot = new ServiceDetails();
                        JSONObject obj = arr.getJSONObject(i);
                        obj.optString("id");
                        // Field mapping: brand takes cover, note takes label, status takes
                        // url_param, subtitle takes cart_item_count, summary takes inventory_count
                        // and detail takes inventory_count_label; missing keys become "".
                        slot.brand = obj.optString("cover");
                        slot.note = obj.optString("label");
                        slot.status = obj.optString("url_param");
                        slot.subtitle = obj.optString("cart_item_count");
                        slot.summary = obj.optString("inventory_count");
                        slot.detail = obj.optString("inventory_count_label");
                        // price_info is required: one element without it throws, aborting the
                        // whole parse before any view changes.
                        JSONObject priceInfo = obj.getJSONObject("price_info");
                        // priority holds the original price, category the discount percent and
                        // title the discounted price, all as display strings.
                        slot.priority = priceInfo.optString("original_price_display");
                        slot.category = priceInfo.optString("discount_percent_display");
                        slot.title = priceInfo.optString("discounted_price_display");
                        Log.d("ewsdfx", obj.optString("message"));
                        slots.add(slot);
                    }
                }
                Log.e("variant_productsList", "" + slots.size());
                int countt = slots.size();
                //Update ui
                activity.frameRow.setVisibility(View.VISIBLE);
                activity.frameLayout.setVisibility(View.VISIBLE);
                activity.frameRow.startAnimation(activity.slideUpAnimation);
                activity.frameLayout.startAnimation(activity.slideUpAnimation);
                // The count comes from the parsed list, e.g. three variants give "Variant (3)".
                activity.variantCountText.setText("Variant (" + countt + ")");
                // Each response builds a fresh adapter that replaces the previous one instead of
                // updating it.
                activity.variantAdapter = new VariantAdapter(activity, slots, new CartQuantityListener(activity));
                activity.variantProductsRecyclerView.setAdapter(activity.variantAdapter);
                activity.variantAdapter.notifyDataSetChanged();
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
