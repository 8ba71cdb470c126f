/*
 * Parses the view-cart reply and updates the cart badge on SelectProductOption. The pendingOptions
 * list is emptied before parsing, whatever the reply holds. Parse failures are printed and
 * reported through the activity's errorLogger with the user id.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartResponseListener implements Response.Listener {
    public final SelectProductOption activity;

    public CartResponseListener(SelectProductOption activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        BaseActivity.logDebug("responseApi", result);
        SelectProductOption act = activity;
        act.pendingOptions.clear();
        try {
            JSONObject root = new JSONObject(result);
            // A non-null "errors" array ends handling with a toast, and the badge keeps its
            // earlier text and visibility.
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(act, "Internal server error");
                return;
            }
            JSONObject data = root.getJSONObject("data").getJSONObject("viewcart");
            String totalItems = data.optString("total_items");
            String totalValue = data.optString("total_value");
            String status = data.optString("status");
            String message = data.optString("message");
            // With status "200" the count is shown as given, even "0". For any other status a
            // count of "0" hides the badge, and any other count is shown. Example: status "404"
            // with total_items "0" sets the badge to GONE.
            if (status.equals("200")) {
                act.cardBadge.setText(totalItems);
            } else if (totalItems.equals("0")) {
                act.cardBadge.setVisibility(View.GONE);
                return;
            } else {
                act.cardBadge.setText(totalItems);
            }
            // Reached only from the two branches that set text, so a hidden badge reappears once a
            // count is shown.
            act.cardBadge.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                act.errorLogger.report(e, act.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
