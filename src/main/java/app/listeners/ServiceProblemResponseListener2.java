/*
 * Handles the next-step response on the service-problem screen. With status "200" and a data
 * object, it passes dp_name, url_param and title to PageNavigator to open the next page. Status
 * "300" or "400" shows the server message as a toast. An errors array or unparseable JSON shows
 * "Internal server error".
 */
package app.listeners;

import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class ServiceProblemResponseListener2 implements Response.Listener {
    public final ServiceProblemActivity activity;

    public ServiceProblemResponseListener2(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {

        String response = (String) o;
        Log.d("respoffnfce", response);
        // The dialog is dismissed before parsing, so every outcome below closes it, including a
        // JSON failure.
        activity.dismiss();
        try {
            JSONObject responseobj = new JSONObject(response);

            if (responseobj.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject data = responseobj.getJSONObject("data");

                JSONObject stepUrl = data.getJSONObject("next_step");
                JSONObject new_service = stepUrl.getJSONObject("responseInfo");
                // optJSONObject yields null when next_step has no data object, so the check below
                // can reject that case without throwing.
                JSONObject details = stepUrl.optJSONObject("data");

                String status = new_service.optString("status");
                String message = new_service.optString("message");

                // Any other status, or "200" without a data object, ends with no message.
                if (status.equals("200") && details != null) {
                    String dp_name = details.optString("dp_name");
                    String url_param = details.optString("url_param");
                    String title = details.optString("title");

                    PageNavigator.navigate(dp_name, url_param, activity, title, "");

                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After the stack trace is printed, the failure is reported to the user.
            BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
        }
    }
}
