/*
 * Calls the activity's dismiss before parsing, so it runs whatever the reply holds. An errors
 * array shows a generic toast. Otherwise responseInfo.status picks the action, and PageNavigator
 * gets its page name, url_param and title from next_step.data.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

/**
 * Handles the next-step reply of a service tap: "200" opens the page it names, "300" and "400"
 * show the server message.
 */
public final class ServiceActionResponseListener implements Response.Listener {
    public final MyProductDetailsActivity activity;

    public ServiceActionResponseListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MyProductDetailsActivity activity = this.activity;
        activity.dismiss();
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject nextStep = json.getJSONObject("data").getJSONObject("next_step");
            JSONObject info = nextStep.getJSONObject("responseInfo");
            // data is optional. A "200" without data ends silently, as does any status other than
            // 200, 300 or 400.
            JSONObject data = nextStep.optJSONObject("data");
            String status = info.optString("status");
            if (status.equals("200") && data != null) {
                // dp_name picks the page; url_param and title are passed along, with an empty last
                // argument.
                PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"), activity, data.optString("title"), "");
            } else if (status.equals("300") || status.equals("400")) {
                BaseActivity.showToast(activity, info.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.userId, "MyProductDetailsActivity.java", "requestServiceAction");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
