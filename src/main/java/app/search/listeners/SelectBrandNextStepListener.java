/*
 * Handles a next-step response on the global search screen. It dismisses the activity first and
 * then reads data.next_step. On a "200" status it clears the search box and navigates through
 * PageNavigator with dp_name, url_param and title. "300" and "400" show the server message, other
 * statuses are ignored, and a top-level errors array gives a generic toast. JSON failures are
 * printed and sent to crashLogger.
 */
package app.search.listeners;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class SelectBrandNextStepListener implements Response.Listener {
    public final GlobalSearch_Activity activity;

    public SelectBrandNextStepListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("respoffnfce", responseStr);
        GlobalSearch_Activity activity = this.activity;
        // Called before parsing so it happens even when the JSON is malformed.
        activity.dismiss();
        try {

            JSONObject res = new JSONObject(responseStr);
            if (res.optJSONArray("errors") != null) {


                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");


            } else {
                JSONObject data = res.getJSONObject("data");

                JSONObject next_step = data.getJSONObject("next_step");

                JSONObject resIfo = next_step.getJSONObject("responseInfo");
                // optJSONObject gives null when data is absent; the "200" branch re-reads it with
                // getJSONObject, which throws into the catch if it is missing.
                JSONObject obj = next_step.optJSONObject("data");
                // A missing status becomes "", which matches no branch, so nothing happens.
                String status = resIfo.optString("status");
                String message = resIfo.optString("message");
                if (status.equals("200")) {
                    obj = next_step.getJSONObject("data");
                    // The search text is cleared only on success; on "300" or "400" the typed text
                    // remains.
                    activity.searchEditText.setText("");
                    String dp_name = obj.optString("dp_name");
                    String url_param = obj.optString("url_param");
                    PageNavigator.navigate(dp_name, url_param, activity, obj.optString("title"),"");

                    BaseActivity.logDebug("url_param_", url_param);


                } else if (status.equals("300") || status.equals("400")) {

                    BaseActivity.showToast(activity, message);

                }



            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            try {
                activity.crashLogger.logError(e3, activity.userId, "GlobalSearch_Activity.java", "SelectBrandNextStepApis");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
