/*
 * Parses a JSON response string and acts on it. An errors array shows a generic toast. A next_step
 * block with status 200 navigates to the page it names. Status 300 or 400 shows the server's
 * message. A parse failure is printed and sent to the activity's crash logger.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class NextStepResponseListener implements Response.Listener {
    public final ModelNew_Activity activity;

    public NextStepResponseListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast relies on a String body, which the StringRequest paired with this listener
        // delivers.
        String responseStr = (String) response;
        ModelNew_Activity activity = this.activity;
        // The activity is dismissed before parsing, so it closes even when the body is malformed
        // or carries errors.
        activity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject data = jsonObject.optJSONObject("data");
                JSONObject nextStep = data == null ? null : data.optJSONObject("next_step");
                JSONObject respInfo = nextStep == null ? null : nextStep.optJSONObject("responseInfo");
                // A missing data, next_step or responseInfo object ends handling silently, with no
                // toast.
                if (respInfo == null) {
                    return;
                }
                JSONObject innerData = nextStep.optJSONObject("data");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                if (status.equals("200")) {
                    // Keys missing from innerData reach the navigator as empty strings, because
                    // optString returns "" for them.
                    PageNavigator.navigate(
                            innerData.optString("dp_name"),
                            innerData.optString("url_param"),
                            activity,
                            innerData.optString("title"),
                            ""
                    );
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // logException can itself throw UnsupportedEncodingException, so it is caught here
                // and kept local.
                activity.crashLogger.logException(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
