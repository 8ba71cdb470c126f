/*
 * Processes the next-step response on the orders screen, running the activity's dismiss first. A
 * GraphQL errors array then yields a generic toast. Status 200 with a data object navigates via
 * PageNavigator and logs the url_param, and status 300 or 400 shows the server message. A missing
 * data, next_step or responseInfo object ends processing quietly.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.activity.MyOrderActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyOrderNextStepListener implements Response.Listener {
    public final MyOrderActivity activity;

    public MyOrderNextStepListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String)response;
        BaseActivity.logDebug("respoffnfce", body);
        MyOrderActivity activity = this.activity;
        // Called before parsing, so it happens on every response, including ones that fail to
        // parse.
        activity.dismiss();

        JSONObject root;
        JSONArray errors;
        try {
            root = new JSONObject(body);
            errors = root.optJSONArray("errors");
        } catch (JSONException e) {
            // Parse failures are reported through errorReporter; the user sees nothing further.
            e.printStackTrace();

            try {
                activity.errorReporter.logError(e, activity.userId, "MyOrderProductDetails.java", "SelectBrandNextStepApis");
                return;
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                return;
            }
        }

        if(errors != null) {
            BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
        } else {
            JSONObject data = root.optJSONObject("data");
            JSONObject nextStep = data == null ? null : data.optJSONObject("next_step");
            JSONObject responseInfo = nextStep == null ? null : nextStep.optJSONObject("responseInfo");
            if(responseInfo == null) {
                return;
            }
            JSONObject stepData = nextStep.optJSONObject("data");
            // A missing status becomes an empty string and matches no branch. '400' is handled
            // here too: status '400' with message 'Order not found' shows that message.
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            if(status.equals("200") && stepData != null) {
                String dpName = stepData.optString("dp_name");
                String urlParam = stepData.optString("url_param");
                PageNavigator.navigate(dpName, urlParam, activity, stepData.optString("title"), "");
                BaseActivity.logDebug("url_param_", urlParam);
            } else if(status.equals("300") || status.equals("400")) {
                BaseActivity.showToast(activity, message);
            }
        }

    }
}
