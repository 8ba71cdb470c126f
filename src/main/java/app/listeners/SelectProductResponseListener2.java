/*
 * Handles the next-step reply for SelectProductActivity. After logging and dismissing, it shows a
 * fixed "Internal server error" toast when the body has a top-level errors array; otherwise it
 * reads data.next_step. Status "200" with a data object navigates through PageNavigator using
 * dp_name, url_param and title. Status "300" or "400" toasts the server message, and any other
 * status does nothing. JSON failures are printed and reported to crashReporter.
 */
package app.listeners;

import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class SelectProductResponseListener2 implements Response.Listener {
    public final SelectProductActivity activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        Log.d("respoffnfce", body);
        SelectProductActivity activity = this.activity;
        activity.dismiss();

        try {
            JSONObject root = new JSONObject(body);
            // optJSONArray gives null when errors is absent or is not an array, so only an errors
            // array counts as a server error.
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                // Only JSONException is caught here. A missing data.next_step or responseInfo
                // raises JSONException; the inner data object is optional and may be null.
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                JSONObject data = nextStep.optJSONObject("data");
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                // Example: status "200" with no data object fails this test and also the next,
                // since "200" is neither "300" nor "400", so nothing is shown.
                if (status.equals("200") && data != null) {
                    PageNavigator.navigate(
                            data.optString("dp_name"),
                            data.optString("url_param"),
                            activity,
                            data.optString("title"),
                            ""
                    );
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                activity.crashReporter.logError(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ue) {
                ue.printStackTrace();
            }
        }
    }

    public SelectProductResponseListener2(SelectProductActivity activity) {
        this.activity = activity;
    }
}
