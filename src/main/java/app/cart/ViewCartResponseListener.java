/*
 * Handles the view-cart response. It logs the raw body, clears host.serviceList and parses
 * data.viewcart. From that object it stores header and text colours in the host's session manager,
 * with white and black as fallbacks, and sets the cart badge from total_items according to the
 * status. An "errors" array shows a toast instead, and JSON failures are printed and reported.
 */
package app.cart;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import android.view.View;

import couponcode.ui.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewCartResponseListener implements Response.Listener {
    public final DashboardFragment host;

    @Override
    public final void onResponse(Object responseBody) {
        String response = (String) responseBody;
        DashboardFragment host = this.host;
        AppUtils.logDebug("responseApi", response);
        // Cleared before parsing, so the list is empty afterwards even when the response carries
        // errors or fails to parse.
        host.serviceList.clear();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray errors_array = object.optJSONArray("errors");
            if (errors_array != null) {
                AppUtils.showFragmentToast(host.getActivity(), "Internal server error");
            } else {
                JSONObject actions_object = object.getJSONObject("data");
                JSONObject next_step_obj = actions_object.getJSONObject("viewcart");
                // optString returns an empty string when a key is missing, so the equals checks
                // below never see null.
                String total_items = next_step_obj.optString("total_items");
                String total_value = next_step_obj.optString("total_value");
                String status = next_step_obj.optString("status");
                String message = next_step_obj.optString("message");
                try {
                    // optJSONObject returns null when background_objects is missing. The following
                    // optString then throws a NullPointerException, which is caught at the end of
                    // this block and applies the default colours.
                    JSONObject headercolor_textcolor_obj = next_step_obj.optJSONObject("background_objects");
                    // The "#" is prepended before the emptiness check, so the raw value is tested
                    // separately. For example "ff0000" is stored as "#ff0000", while an empty
                    // value stores "#ffffff".
                    String header_color = "#" + headercolor_textcolor_obj.optString("header_color");
                    String header_text_color = "#" + headercolor_textcolor_obj.optString("header_text_color");
                    if (!headercolor_textcolor_obj.optString("header_color").equals("")) {
                        host.sessionManager.setHeaderColor(header_color);
                    } else {
                        host.sessionManager.setHeaderColor("#ffffff");
                    }
                    if (!headercolor_textcolor_obj.optString("header_text_color").equals("")) {
                        host.sessionManager.setHeaderTextColor(header_text_color);
                    } else {
                        host.sessionManager.setHeaderTextColor("#000000");
                    }
                } catch (NullPointerException nullPointerException) {
                    host.sessionManager.setHeaderColor("#ffffff");
                    host.sessionManager.setHeaderTextColor("#000000");
                }
                // Status "200" always shows the badge, even when total_items is "0". Any other
                // status hides it only when total_items is exactly "0". For example status "300"
                // with "0" gives GONE, and status "300" with "3" shows "3".
                if (status.equals("200")) {
                    host.badgeText.setText(total_items);
                    host.badgeText.setVisibility(View.VISIBLE);
                } else {
                    if (total_items.equals("0")) {
                        host.badgeText.setVisibility(View.GONE);
                    } else {
                        host.badgeText.setText(total_items);
                        host.badgeText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                String class_name = "HomeFragment.java";
                String method_name = "addtoBagViewCart";
                host.errorReporter.reportError(e, host.userId, class_name, method_name);
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }

        }
    }

    public ViewCartResponseListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }
}
