/*
 * Handles a successful string response for the profile screen: it dismisses on the activity, then
 * parses the body as JSON. A top-level errors array leads to a fixed toast; otherwise
 * data.next_step.responseInfo.status chooses between navigating with the fields of next_step.data
 * and toasting responseInfo.message. JSON failures are passed to the activity's errorLogger.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandsResponseHandler implements Response.Listener<String> {

    public final MyProfileActivity activity;

    public BrandsResponseHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        String responseData = str;
        MyProfileActivity activity = this.activity;
        // Called before parsing so it runs on every path, including a body that is not valid JSON.
        activity.dismiss();
        try {
            JSONObject response = new JSONObject(responseData);

            JSONArray errors = response.optJSONArray("errors");

            if (errors != null) {

                // Internal server error
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                // getJSONObject throws JSONException when data, next_step or responseInfo is
                // missing, which ends in the catch below; next_step.data uses optJSONObject
                // instead.
                JSONObject data = response.getJSONObject("data");

                JSONObject nextStep = data.getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                JSONObject dataObject = nextStep.optJSONObject("data");
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");

                // Status is compared as a string: "200" navigates, "300" or "400" toasts the
                // server message, and any other value, including the empty string optString gives
                // when status is absent, does nothing.
                if (status.equals("200")) {
                    String dpName = dataObject.optString("dp_name");
                    String urlParam = dataObject.optString("url_param");
                    String title = dataObject.optString("title");
                    PageNavigator.navigate(dpName, urlParam, activity, title, "");

                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorLogger.logError(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
