/*
 * Acts on the next-step reply from the order summary screen. It dismisses the activity's progress
 * and shows a generic toast if the reply carries an errors array. Otherwise it reads
 * data.next_step. On status "200" it navigates with PageNavigator using dp_name, url_param and
 * title. On "300" or "400" it shows the server message. Other statuses do nothing.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderNextStepResponseHandler implements Response.Listener {
    public final OrderSummaryActivity activity;

    public OrderNextStepResponseHandler(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        BaseActivity.logDebug("respoffnfce", body);
        OrderSummaryActivity orderSummaryActivity = this.activity;
        orderSummaryActivity.dismiss();
        try {
            JSONObject root = new JSONObject(body);
            // An errors array, even an empty one, counts as a failure.
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(orderSummaryActivity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                // Read with opt because these fields are used only on the "200" branch.
                JSONObject nextStepData = nextStep.optJSONObject("data");
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                // optString turns a numeric status into text, so a status of 200 or "200" both
                // match here.
                if (status.equals("200")) {
                    PageNavigator.navigate(nextStepData.optString("dp_name"), nextStepData.optString("url_param"), orderSummaryActivity, nextStepData.optString("title"), "");
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(orderSummaryActivity, message);
                }
            }
        } catch (JSONException e) {
            // Reached when the body is not valid JSON or lacks data, next_step or responseInfo.
            e.printStackTrace();
            try {
                // Reported under the labels passed to report, with the user id.
                orderSummaryActivity.errorReporter.report(e, orderSummaryActivity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException encodingException) {
                encodingException.printStackTrace();
            }
        }
    }
}
