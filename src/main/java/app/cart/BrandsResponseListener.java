/*
 * Handles the brands response. It first calls dismiss on the host and then parses the body as
 * JSON. Any "errors" array leads to a toast. Otherwise data.next_step.responseInfo.status decides
 * the outcome: "200" navigates with the dp_name, url_param and title fields, "300" or "400" shows
 * the server message, and any other status does nothing. JSON failures are printed and sent to the
 * host's error reporter.
 */
package app.cart;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import app.navigation.PageNavigator;
import couponcode.ui.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandsResponseListener implements Response.Listener {
    public final DashboardFragment host;

    @Override
    public final void onResponse(Object responseBody) {
        String response = (String) responseBody;
        DashboardFragment host = this.host;
        // Called before parsing, so it runs on every successful response, including ones that
        // later fail to parse.
        host.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            // optJSONArray returns null only when the key is absent or not an array, so even an
            // empty "errors" array routes to the toast.
            JSONArray errors_array = object.optJSONArray("errors");
            if (errors_array != null) {
                AppUtils.showFragmentToast(host.getContext(), "Internal server error");
            } else {
                JSONObject data_obj = object.getJSONObject("data");
                JSONObject obj = data_obj.getJSONObject("next_step");
                JSONObject response_info_obj = obj.getJSONObject("responseInfo");
                JSONObject data_object = obj.optJSONObject("data");
                String status = response_info_obj.optString("status");
                String message = response_info_obj.optString("message");
                if (status.equals("200")) {
                    // A 200 status without a data object becomes a JSONException, so it is
                    // reported the same way as other malformed payloads.
                    if (data_object == null) throw new JSONException("data");
                    String dp_name = data_object.optString("dp_name");
                    String url_param = data_object.optString("url_param");
                    String toolbar_title = data_object.optString("title");
                    PageNavigator.navigate(dp_name, url_param, host.getActivity(), toolbar_title, "");
                } else if (status.equals("300") || status.equals("400")) {
                    AppUtils.showFragmentToast(host.getContext(), message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                String class_name = "SelectBrandsActivity.java";
                String method_name = "rightmoreBrandsApi";
                host.errorReporter.reportError(e, host.userId, class_name, method_name);
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }

        }
    }

    public BrandsResponseListener(DashboardFragment dashboardFragment) {
        this.host = dashboardFragment;
    }
}
