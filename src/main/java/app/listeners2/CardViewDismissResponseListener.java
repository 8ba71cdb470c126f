/*
 * Volley success callback for the next-step query sent from the cart screen. It calls
 * activity.dismiss() first, then parses data.next_step: status "200" writes static refresh values
 * and opens the page named by data.dp_name through PageNavigator, while "300" or "400" shows the
 * server message as a toast. Any other status does nothing, an errors array yields a generic
 * toast, and JSON failures are reported through errorReporter.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.selsatec.DigitalProductOrdersFragment;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;

/**
 * Handles the next-step response of the cart screen and navigates to the returned page.
 */
public final class CardViewDismissResponseListener implements Response.Listener {
    public final CardViewActivity activity;

    public CardViewDismissResponseListener(CardViewActivity activity) {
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
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                JSONObject responseInfo = dataObj.getJSONObject("next_step");
                JSONObject respInfo = responseInfo.getJSONObject("responseInfo");
                // optJSONObject returns null when data is absent; the 200 branch turns that into a
                // JSONException so it follows the same reporting path as other parse failures.
                JSONObject data = responseInfo.optJSONObject("data");
                // Despite its name, dp_name holds the status code here.
                String dp_name = respInfo.optString("status");
                String dp_message = respInfo.optString("message");
                String title;
                if (dp_name.equals("200")) {
                    if (data == null) {
                        throw new JSONException("next_step has no data object");
                    }
                    // These static values are written only on a 200 status and before navigation
                    // starts.
                    DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                    AppConfig.reloadRequired = "1";
                    AppConfig.refreshRequired = "1";
                    title = data.optString("dp_name");
                    String title_param = data.optString("url_param");
                    String title_new = data.optString("title");
                    // Arguments are page name, url_param, the activity, the title and an empty
                    // string.
                    PageNavigator.navigate(title, title_param, activity, title_new, "");
                } else if (dp_name.equals("300") || dp_name.equals("400")) {
                    BaseActivity.showToast(activity, dp_message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.baseUrl,
                        "SelectBrandsActivity.java",
                        "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
