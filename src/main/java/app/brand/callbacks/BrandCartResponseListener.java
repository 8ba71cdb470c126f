/*
 * Handles the view-cart response on the brand screen: it clears the activity's cart list, parses
 * the JSON body, saves header colours into the activity's preferences and updates the cart count
 * title. An errors array in the body ends processing with a toast. JSON failures are printed and
 * passed to the activity's error logger together with the user id.
 */
package app.brand.callbacks;

import android.view.View;
import com.almelor.onedios.brands.activity.BrandActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrandCartResponseListener implements Response.Listener {
    public final BrandActivity activity;

    public BrandCartResponseListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        // The raw listener receives Object, and the request is expected to deliver the body as a
        // String; any other type fails this cast.
        String string = (String) o;
        BaseActivity.logDebug("responseApi", string);
        // The cart list is emptied before parsing and nothing in this method refills it, so every
        // outcome leaves it empty.
        activity.cartItems.clear();
        try {
            JSONObject jSONObject = new JSONObject(string);
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            String headerColor;
            String headerTextColor;
            // getJSONObject throws when data or viewcart is missing, which lands in the outer
            // catch and skips the title update.
            JSONObject optJSONObject = jSONObject.getJSONObject("data").getJSONObject("viewcart");
            String totalItems = optJSONObject.optString("total_items");
            optJSONObject.optString("total_value");
            String cartStatus = optJSONObject.optString("status");
            optJSONObject.optString("message");
            // Header colours fall back to white background and black text
            try {
                // A missing background_objects throws JSONException, not NullPointerException.
                // It is caught below and the default colours are applied.
                optJSONObject = optJSONObject.getJSONObject("background_objects");
                headerColor = "#" + optJSONObject.optString("header_color");
                headerTextColor = "#" + optJSONObject.optString("header_text_color");
                // The raw field, not the hash-prefixed copy, is tested, so an empty value gives
                // the default instead of a lone "#".
                if (optJSONObject.optString("header_color").equals("")) {
                    activity.preferences.setHeaderColor("#ffffff");
                } else {
                    activity.preferences.setHeaderColor(headerColor);
                }
                if (optJSONObject.optString("header_text_color").equals("")) {
                    activity.preferences.setHeaderTextColor("#000000");
                } else {
                    activity.preferences.setHeaderTextColor(headerTextColor);
                }
            } catch (NullPointerException | JSONException e) {
                activity.preferences.setHeaderColor("#ffffff");
                activity.preferences.setHeaderTextColor("#000000");
            }
            // Example: status "500" with total "3" still shows "3", while status "500" with total
            // "0" keeps the old text and hides the view.
            if (cartStatus.equals("200")) {
                activity.titleText.setText(totalItems);
            } else if (!totalItems.equals("0")) {
                activity.titleText.setText(totalItems);
            }
            // 0 is View.VISIBLE and 8 is View.GONE; the count view is shown only when its text was set.
            activity.titleText.setVisibility(cartStatus.equals("200") || !totalItems.equals("0") ? View.VISIBLE : View.GONE);
        } catch (JSONException e2) {
            e2.printStackTrace();
            try {
                activity.errorLogger.log(e2, activity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
    }
}
