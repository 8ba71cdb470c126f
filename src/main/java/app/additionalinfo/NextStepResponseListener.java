/*
 * Reads the next-step response, closes the activity's progress state, and then either navigates to
 * the next page, shows the server's message, or stops quietly. A parse failure is printed and
 * reported through dealerHelper with this screen and the "nextStepApis" label.
 */
package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import com.android.volley.Response;

import app.navigation.AppConfig;
import app.navigation.PageNavigator;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NextStepResponseListener implements Response.Listener {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        BaseActivity.logDebug("respoffnfce", str);
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // dismiss runs before parsing, so the progress state is closed whatever the response
        // contains.
        additionalInfoNewActivity.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("errors");
            if (optJSONArray != null) {
                BaseActivity.showToast(additionalInfoNewActivity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject data = jSONObject.getJSONObject("data");
            JSONObject nextStep = data.getJSONObject("next_step");
            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
            JSONObject stepData = nextStep.optJSONObject("data");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            // The flag is set only once the required objects are found, before the status is
            // checked, so it is "1" even when no navigation follows.
            AppConfig.apiFlag = "1";
            // Status is compared as a status. Codes other than 200, 300 and 400 are ignored
            // without notice.
            if (status.equals("200")) {
                // Navigation uses dp_name, url_param and title from the step's data object, with
                // an empty final argument.
                PageNavigator.navigate(stepData.optString("dp_name"), stepData.optString("url_param"), additionalInfoNewActivity, stepData.optString("title"), "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseActivity.showToast(additionalInfoNewActivity, message);
            }
        } catch (JSONException e10) {
            // Reporting can throw UnsupportedEncodingException, which is only printed.
            e10.printStackTrace();
            try {
                additionalInfoNewActivity.dealerHelper.reportError(e10, additionalInfoNewActivity.userId, "AdditionalInfoActivity.java", "nextStepApis");
            } catch (UnsupportedEncodingException e11) {
                e11.printStackTrace();
            }
        }
    }

    public NextStepResponseListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }
}
