/*
 * Parses a JSON reply string and, by the status nested under data.next_step.responseInfo, either
 * navigates to the next page or shows a toast. Parse failures are logged through the activity's
 * error logger with the user id.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrandsResponseListener implements Response.Listener {

    public final BrandActivity activity;

    public BrandsResponseListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String string = (String) response;
        BrandActivity activity = this.activity;
        // Dismissed before parsing, so the activity is dismissed on every reply, even one that
        // later fails to parse.
        activity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(string);
            // Any top-level errors array, even an empty one, wins over the data payload and yields
            // a generic toast.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject nextStep = data.getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                JSONObject stepData = nextStep.optJSONObject("data");
                // optString never returns null, so a missing status matches no branch below and
                // the reply is silently ignored, as is any status other than 200, 300 or 400.
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                if (status.equals("200")) {
                    PageNavigator.navigate(stepData.optString("dp_name"), stepData.optString("url_param"), this.activity, stepData.optString("title"), "");
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.activity.errorLogger.logError(e, this.activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
