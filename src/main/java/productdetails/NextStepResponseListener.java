/*
 * Handles the next-step reply. It closes the progress dialog and parses the JSON. On status "200"
 * it navigates to the page named in the response. On "300" or "400" it shows the server's message.
 * A top-level "errors" array produces a generic toast, and JSON failures are reported.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextStepResponseListener implements Response.Listener {

    public final ProductDetailsPageActivity activity;

    public NextStepResponseListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;

        BaseActivity.logDebug("respoffnfce", response);
        // Dismissing before parsing ensures the dialog closes on every path, including the error
        // and exception paths.
        activity.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject dataObj = jsonObject.getJSONObject("data");
            // getJSONObject throws JSONException if "data" or "next_step" is missing, which sends
            // control to the catch block.
            JSONObject nextStep = dataObj.getJSONObject("next_step");

            // "data" is optional here, so optJSONObject returns null when it is absent.
            JSONObject jsonObjectData = nextStep.optJSONObject("data");
            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");

            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");

            // The status is a string read from responseInfo. A missing status becomes "" and
            // matches none of the branches.
            if (status.equals("200")) {

                // The destination page name, its url_param and its title all come from
                // next_step.data, and the last argument is passed empty.
                PageNavigator.navigate(
                    jsonObjectData.optString("dp_name"),
                    jsonObjectData.optString("url_param"),
                    activity,
                    jsonObjectData.optString("title"),
                    ""
                );

            } else if (status.equals("400") || status.equals("300")) {
                // Any status other than 200, 300 or 400 is ignored silently.
                BaseActivity.showToast(activity, message);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
            try {
                activity.errorReporter.logError(exception, null, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
