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

/**
 * Handles the next_step reply. An errors array shows a generic toast. Status 200 navigates to the
 * page named in data. Status 300 or 400 shows the server message.
 */
public final class NextStepResponseListener implements Response.Listener {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        BaseActivity.logDebug("respoffnfce", str);
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // Dismissed first, so it closes on every path, including errors and parse failures.
        additionalInfoNewActivity.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("errors");
            if (optJSONArray != null) {
                BaseActivity.showToast(additionalInfoNewActivity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject optJSONObject = jSONObject.getJSONObject("data");
            JSONObject jSONObject2 = optJSONObject.getJSONObject("next_step");
            JSONObject jSONObject3 = jSONObject2.getJSONObject("responseInfo");
            JSONObject jSONObject4 = jSONObject2.optJSONObject("data");
            String string = jSONObject3.optString("status");
            String string2 = jSONObject3.optString("message");
            // Set for any parsed status before the branches, even when no branch below matches.
            AppConfig.apiFlag = "1";
            // Status is compared as a string. Codes other than 200, 300 and 400 are ignored
            // without notice.
            if (string.equals("200")) {
                PageNavigator.navigate(jSONObject4.optString("dp_name"), jSONObject4.optString("url_param"), additionalInfoNewActivity, jSONObject4.optString("title"), "");
            } else if (string.equals("300") || string.equals("400")) {
                BaseActivity.showToast(additionalInfoNewActivity, string2);
            }
        } catch (JSONException e10) {
            e10.printStackTrace();
            try {
                // Only JSON parse failures are reported, tagged with the user ID and this call's
                // names.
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
