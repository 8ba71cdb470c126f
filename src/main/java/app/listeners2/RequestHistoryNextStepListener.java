/*
 * Volley success callback for the next-step query on the request history details screen. It calls
 * activity.dismiss() first, then parses data.next_step: status "200" opens the page named in
 * data.dp_name with its url_param and title through PageNavigator, "300" or "400" shows the server
 * message as a toast, and other statuses do nothing. An errors array yields a generic toast, and
 * JSON failures are reported through crashReporter.
 */
package app.listeners2;

import com.almelor.onedios.activity.Request_HistoryDetails_activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

/**
 * Handles the next-step response and navigates to the returned page.
 */
public final class RequestHistoryNextStepListener implements Response.Listener {
    public final Request_HistoryDetails_activity activity;

    public RequestHistoryNextStepListener(Request_HistoryDetails_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("respoffnfce", responseStr);
        // Called before parsing, so it runs for every reply, including error and malformed ones.
        activity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                JSONObject responseInfo = dataObj.getJSONObject("next_step");
                JSONObject respInfo = responseInfo.getJSONObject("responseInfo");
                JSONObject data = responseInfo.optJSONObject("data");
                // dp_name first holds the status code and is reused for the page name in the 200
                // branch.
                String dp_name = respInfo.optString("status");
                String dp_message = respInfo.optString("message");
                String title;
                // Unlike the cart screen's next-step listener, no static refresh values are
                // written here before navigating.
                if (dp_name.equals("200")) {
                    dp_name = data.optString("dp_name");
                    title = data.optString("url_param");
                    String title_new = data.optString("title");
                    PageNavigator.navigate(dp_name, title, activity, title_new, "");
                    BaseActivity.logDebug("url_param_", title);
                } else if (dp_name.equals("300") || dp_name.equals("400")) {
                    BaseActivity.showToast(activity, dp_message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The logger call can itself throw UnsupportedEncodingException, hence the nested
                // try.
                activity.crashReporter.logError(e, activity.userId,
                        "Request_HistoryDetails_activity.java",
                        "SelectBrandNextStepApis");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
