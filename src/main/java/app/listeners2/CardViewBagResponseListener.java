/*
 * Volley success callback for the view-cart query on the cart screen. It parses the JSON body,
 * stops with a toast when a top-level errors array is present, and reads data.viewcart for the
 * item count, display strings and status. A status other than "200" hides the cart frame and
 * content; otherwise it asks CardViewActivity.reloadCart to fetch the cart again and then shows or
 * hides the summary bar from total_items and the active tab. JSON failures are printed and passed
 * to the activity's errorReporter.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

/**
 * Handles the view-cart response and updates the cart summary bar.
 */
public final class CardViewBagResponseListener implements Response.Listener {
    public final CardViewActivity activity;

    public CardViewBagResponseListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("responseApi", responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // A GraphQL reply can carry an errors array in place of data; its presence alone stops
            // processing here.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONObject mainObj = dataObj.getJSONObject("viewcart");
            final String totalItems = mainObj.optString("total_items");
            mainObj.optString("total_value");
            final String totalItemsDisplay = mainObj.optString("items_count_display");
            final String quantityCountDisplay = mainObj.optString("quantity_count_display");
            final String totalValueDisplay = mainObj.optString("total_value_new");
            String status = mainObj.optString("status");
            mainObj.optString("message");

            // The status is compared as a string; optString turns a numeric 200 in the JSON into
            // "200", so both forms match.
            if (!status.equals("200")) {
                activity.myCartFrame.setVisibility(View.GONE);
                activity.cartContentLayout.setVisibility(View.GONE);
                return;
            }
            try {
                // A failure in this reload is reported but does not stop the summary bar update
                // below.
                CardViewActivity.reloadCart(activity, GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", activity.destinationUrl));
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    activity.errorReporter.logError(ex, activity.baseUrl,
                            "HomeFragment.java",
                            "oncreateView");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            // Example: total_items "3" on any tab other than "1" fills the three display texts and
            // shows the frame, price and content; "0" hides both frame and content.
            if (!totalItems.equals("0")) {
                // Tab "1" is the one the refresh listener loads with cart_wishlist; there only the
                // frame is hidden and cartContentLayout keeps its visibility.
                if (!activity.activeTab.equals("1")) {
                    activity.itemsCountText.setText(totalItemsDisplay);
                    activity.quantityCountText.setText(quantityCountDisplay);
                    activity.totalPriceText.setText(totalValueDisplay);
                    activity.myCartFrame.setVisibility(View.VISIBLE);
                    activity.totalPriceText.setVisibility(View.VISIBLE);
                    activity.cartContentLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.myCartFrame.setVisibility(View.GONE);
                }
            } else {
                activity.myCartFrame.setVisibility(View.GONE);
                activity.cartContentLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.baseUrl,
                        "HomeFragment.java",
                        "addtoBagViewCart");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
