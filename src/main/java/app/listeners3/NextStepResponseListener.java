/*
 * Handles the next_step reply for CartFragment. It first calls dismiss() on the owner and then
 * parses the JSON. A top-level errors array gives a generic toast. Status 200 passes dp_name,
 * url_param and title to PageNavigator to open the next page. Status 300 or 400 toasts the server
 * message, and any other status does nothing. JSON failures are reported through errorReporter
 * with customerId.
 */
package app.listeners3;

import android.util.Log;

import app.base.BaseFragment;
import app.navigation.PageNavigator;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextStepResponseListener implements Response.Listener {
    public final CartFragment owner;

    public NextStepResponseListener(CartFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        Log.d("respoffnfce", str);
        CartFragment orderSummaryActivity = this.owner;
        // Called before parsing, so it runs for every reply, including malformed ones that end in
        // the catch.
        orderSummaryActivity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A reply carrying errors returns here, before any data or status is read.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(orderSummaryActivity.getActivity(), "Internal server error");
                return;
            }
            // Expects data.next_step with both responseInfo and data. getJSONObject throws
            // JSONException for a missing key, which is caught below.
            JSONObject rootObj = jsonObject.getJSONObject("data");
            JSONObject nextStepObj = rootObj.getJSONObject("next_step");
            JSONObject statusObj = nextStepObj.getJSONObject("responseInfo");
            // optJSONObject returns null instead of throwing, so a non-200 reply without data
            // still reaches the status checks. The 200 branch re-reads data with getJSONObject, so
            // a missing data object there throws and is logged.
            JSONObject dataObj = nextStepObj.optJSONObject("data");
            String status = statusObj.optString("status");
            String message = statusObj.optString("message");
            if (status.equals("200")) {
                dataObj = nextStepObj.getJSONObject("data");
                String dpName = dataObj.optString("dp_name");
                String urlParam = dataObj.optString("url_param");
                String title = dataObj.optString("title");
                // optString turns absent keys into empty strings, so a missing dp_name, url_param
                // or title reaches PageNavigator as "" rather than null.
                PageNavigator.navigate(dpName, urlParam, orderSummaryActivity.getActivity(), title, "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseFragment.showFragmentToast(orderSummaryActivity.getContext(), message);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                orderSummaryActivity.errorReporter.logError(jsonException, orderSummaryActivity.customerId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
