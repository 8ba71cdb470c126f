/*
 * Handles a next-step response on the home search screen by dismissing the progress dialog first
 * and then reading data.next_step. A "200" status in responseInfo navigates through PageNavigator
 * with dp_name, url_param and title from next_step.data. "300" or "400" shows the server message,
 * and any other status does nothing. A top-level errors array gives a generic toast, and JSON
 * failures are printed and reported.
 */
package app.search.listeners;

import android.util.Log;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class HomePageNextStepListener implements Response.Listener {
    public final HomePageSearch_Activity activity;

    public HomePageNextStepListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        Log.d("respoffnfce", responseStr);
        HomePageSearch_Activity activity = this.activity;
        // Dismissed before parsing so the dialog closes even when the JSON is malformed.
        activity.progressDialog7.dismiss();
        try {

            JSONObject res = new JSONObject(responseStr);
            if (res.optJSONArray("errors") != null) {


                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");


            } else {
                JSONObject data = res.getJSONObject("data");

                JSONObject next_step = data.getJSONObject("next_step");

                JSONObject resIfo = next_step.getJSONObject("responseInfo");
                // optJSONObject yields null when data is absent; only the "200" branch re-reads it
                // with getJSONObject, which throws and sends control to the catch when missing.
                JSONObject obj = next_step.optJSONObject("data");
                // optString returns "" for a missing status or message, and "" matches none of the
                // branches below.
                String status = resIfo.optString("status");
                String message = resIfo.optString("message");
                if (status.equals("200")) {
                    obj = next_step.getJSONObject("data");
                    String dp_name = obj.optString("dp_name");
                    String url_param = obj.optString("url_param");
                    String title = obj.optString("title");
                    // The last argument is always an empty string here.
                    PageNavigator.navigate(dp_name, url_param, activity, title, "");

                } else if (status.equals("300") || status.equals("400")) {

                    BaseActivity.showToast(activity, message);

                }


            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            try {
                activity.errorReporter.logError(e3, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
