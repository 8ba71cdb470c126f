/*
 * Handles the reply to the next-step request on the order product details screen. It dismisses
 * first, then reads data.next_step, and on status "200" navigates through PageNavigator with the
 * returned dp_name, url_param and title. Statuses "300" and "400" show the server message as a
 * toast, and other statuses do nothing. An errors array shows a generic toast, and JSON errors are
 * reported through errorReporter.
 */
package app.listeners2;

import app.navigation.PageNavigator;
import app.base.BaseActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyOrderNextStepResponseListener implements Response.Listener {
    public final MyOrderProductDetails activity;

    public MyOrderNextStepResponseListener(MyOrderProductDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("respoffnfce", response);
        final MyOrderProductDetails activity1 = activity;

        // dismiss runs before parsing, so it happens on every reply, including ones that fail to
        // parse.
        activity1.dismiss();
        try {
            JSONObject jsonRootObject = new JSONObject(response);
            if (jsonRootObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity1.getApplicationContext(), "Internal server error");
            } else {
                JSONObject mainpage = jsonRootObject.getJSONObject("data");
                JSONObject nextstep = mainpage.getJSONObject("next_step");
                JSONObject resonseinfo = nextstep.getJSONObject("responseInfo");
                JSONObject data = nextstep.optJSONObject("data");
                String json_status = resonseinfo.optString("status");
                String json_message = resonseinfo.optString("message");
                // optString turns a numeric status into text, so a JSON value of 200 still matches
                // "200".
                if (json_status.equals("200")) {
                    String dp_name = data.optString("dp_name");
                    String url_param = data.optString("url_param");
                    String title = data.optString("title");
                    // Navigation target and parameters come from the server reply; the last
                    // argument is always an empty string.
                    PageNavigator.navigate(dp_name, url_param, activity1, title, "");
                    BaseActivity.logDebug("url_param_", url_param);
                } else if (json_status.equals("300") || json_status.equals("400")) {
                    BaseActivity.showToast(activity1, json_message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity1.errorReporter.logError(e, activity1.userId, "MyOrderProductDetails.java", "SelectBrandNextStepApis");
            } catch (UnsupportedEncodingException ee) {
                ee.printStackTrace();
            }

        }
    }
}
