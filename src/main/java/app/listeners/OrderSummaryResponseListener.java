/*
 * Handles the next-step reply after the order summary. The progress dialog closes first. A "200"
 * status with a "data" object sets shared refresh flags and hands dp_name, url_param and title to
 * PageNavigator, while "300" or "400" toast the server message. Other statuses are ignored without
 * feedback, and JSON failures are reported with the activity's sessionId.
 */
package app.listeners;

import app.base.BaseActivity;
import app.selsatec.DigitalProductOrdersFragment;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderSummaryResponseListener implements Response.Listener {
    public final RequestOrderSummary_Activity activity;

    public OrderSummaryResponseListener(RequestOrderSummary_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        BaseActivity.logDebug("respoffnfce", result);
        RequestOrderSummary_Activity act = activity;
        // Dismissed before parsing, so the dialog closes even when the reply is malformed.
        act.progressDialog18.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            if (root.optJSONArray("errors") == null) {
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject respInfo = nextStep.getJSONObject("responseInfo");
                // optJSONObject returns null when "data" is missing. That turns a "200" status
                // into the silent no-op case instead of an exception.
                JSONObject data = nextStep.optJSONObject("data");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                if (status.equals("200") && data != null) {
                    // These static values are written before navigating and stay set for whichever
                    // screens read them later.
                    DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                    AppConfig.dashboardRefresh = "1";
                    AppConfig.orderRefresh = "1";
                    PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"),
                            act, data.optString("title"), "");
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(act, message);
                }
            } else {
                BaseActivity.showToast(act.getApplicationContext(), "Internal server error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                act.errorLogger.report(e, act.sessionId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
