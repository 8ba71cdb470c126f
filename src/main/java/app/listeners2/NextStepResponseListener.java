/*
 * Volley response handler for the additional-info submit. It closes the progress, rejects a
 * GraphQL errors array and reads data.next_step, then routes by responseInfo.status.
 */
package app.listeners2;

import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;

/** next_step reply of the additional-info form: "200" opens the page named in data, "300"/"400" show the message. */
public final class NextStepResponseListener implements Response.Listener {
    public final AdditionalInfoPageActivity activity;

    public NextStepResponseListener(AdditionalInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The progress is dismissed before parsing so it closes on every reply, parsable or not.
        activity.dismiss();
        try {
            // The raw listener type hands over an Object, so the reply is cast to String before it
            // is parsed.
            JSONObject root = new JSONObject((String) response);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
            String status = nextStep.getJSONObject("responseInfo").optString("status");
            JSONObject data = nextStep.optJSONObject("data");
            // This is set to "1" for every parsed next_step before the status is checked, so a 300
            // or 400 reply sets it too.
            AppConfig.apiFlag = "1";
            if (status.equals("200")) {
                PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"), activity, data.optString("title"), "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseActivity.showToast(activity, nextStep.getJSONObject("responseInfo").optString("message"));
            }
        } catch (JSONException e) {
            try {
                // JSON failures go to errorLogger with the user id and the file and method names.
                // An encoding failure inside the logger is only printed.
                activity.errorLogger.logError(e, activity.userId, "AdditionalInfoPageActivity.java", "nextStepApis");
            } catch (java.io.UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
