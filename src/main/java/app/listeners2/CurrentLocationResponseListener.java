/*
 * Response handler for the pincode request. It closes the progress and rejects replies that carry
 * a GraphQL errors array. It then reads data.next_step and either hands its data to PageNavigator
 * or shows the server message.
 */
package app.listeners2;

import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

/**
 * Opens the page the next_step answer names for the chosen pincode.
 */
public final class CurrentLocationResponseListener implements Response.Listener<String> {
    public final CurrentLocationWithPincode_Activity activity;

    public CurrentLocationResponseListener(CurrentLocationWithPincode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        CurrentLocationWithPincode_Activity activity = this.activity;
        // The progress is dismissed first so it closes on every reply, including ones that fail to
        // parse.
        activity.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            JSONObject nextStep = json.getJSONObject("data").getJSONObject("next_step");
            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
            JSONObject data = nextStep.optJSONObject("data");
            // optString gives an empty string when status is absent, so a missing status falls to
            // the message branch.
            if (responseInfo.optString("status").equals("200")) {
                // dp_name, url_param and title come from next_step.data, and an empty string is
                // passed as the last argument.
                PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"), activity, data.optString("title"), "");
            } else {
                BaseActivity.showToast(activity, responseInfo.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
