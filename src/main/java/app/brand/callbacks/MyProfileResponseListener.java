/*
 * Handles the cart summary reply on the profile screen. It stores header colours in the session
 * manager and updates the cart badge from total_items. The body must hold data.viewcart, and JSON
 * failures are passed to the activity's error logger.
 */
package app.brand.callbacks;

import android.view.View;

import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyProfileResponseListener implements Response.Listener<String> {
    public final MyProfileActivity activity;

    public MyProfileResponseListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        String responseJson = response;
        BaseActivity.logDebug("responseApi", responseJson);
        // cartItems is emptied before parsing, and nothing in this method refills it.
        activity.cartItems.clear();
        try {
            JSONObject detailJson = new JSONObject(responseJson);
            if (detailJson.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject dataJson = detailJson.getJSONObject("data");
                final JSONObject cartJson = dataJson.getJSONObject("viewcart");
                String item = cartJson.optString("total_items");
                String total_value = cartJson.optString("total_value");
                String status = cartJson.optString("status");
                String message = cartJson.optString("message");

                try {
                    // getJSONObject throws JSONException when background_objects is missing. The
                    // NullPointerException catch below does not take it, so control goes to the
                    // outer catch and the badge is left untouched.
                    JSONObject bOb = cartJson.getJSONObject("background_objects");

                    String headerColor = "#" + bOb.optString("header_color");
                    String headerTextColor = "#" + bOb.optString("header_text_color");

                    // An empty colour falls back to white for the header and black for its text.
                    // Otherwise the value gets a "#" prefix, so "1a2b3c" becomes "#1a2b3c".
                    if (!bOb.optString("header_color").equals("")) {
                        activity.sessionManager.setHeaderColor(headerColor);
                    } else
                        activity.sessionManager.setHeaderColor("#" + "ffffff");

                    if (!bOb.optString("header_text_color").equals("")) {
                        activity.sessionManager.setHeaderTextColor(headerTextColor);
                    } else
                        activity.sessionManager.setHeaderTextColor("#" + "000000");

                } catch (NullPointerException e) {
                    activity.sessionManager.setHeaderColor("#" + "ffffff");
                    activity.sessionManager.setHeaderTextColor("#" + "000000");
                }
                // The count is shown when the status is "200" or the count is not "0". Status
                // "404" with count "0" keeps the old text, and the badge is then hidden in every
                // case.
                if (status.equals("200")) {
                    activity.cardBadgeText.setText(item);
                } else if (!item.equals("0")) {
                    activity.cardBadgeText.setText(item);
                }
                activity.cardBadgeText.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The file and method labels passed here are fixed strings. A failure inside the
                // logger is only printed.
                activity.errorLogger.logError(e, activity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
