/*
 * Navigates from the service-problem screen using the next_step reply. After the dialog closes,
 * status "200" with a "data" object passes dp_name, url_param and title to PageNavigator. "300" or
 * "400" toast the message, and anything else does nothing.
 */
package app.listeners;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceProblemResponseListener4 implements Response.Listener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemResponseListener4(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        Log.d("respoffnfce", result);
        ServiceProblemNewActivity act = activity;
        act.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            // A top-level "errors" array skips the next_step lookup entirely and shows a generic
            // toast.
            if (root.optJSONArray("errors") == null) {
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject respInfo = nextStep.getJSONObject("responseInfo");
                JSONObject data = nextStep.optJSONObject("data");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                if (status.equals("200") && data != null) {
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
            // A parse failure is not sent to an error logger here. The user sees the same generic
            // toast as for a server error.
            BaseActivity.showToast(act.getApplicationContext(), "Internal server error");
        }
    }
}
