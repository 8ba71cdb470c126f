/*
 * Handles the brand step reply. After logging the body and closing the progress dialog it parses
 * data.next_step, and on status "200" navigates to the page named by dp_name with its url_param
 * and title. Statuses "300" and "400" show the server message, a top-level errors array shows a
 * generic toast, and any other status does nothing.
 */
package app.listeners;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectBrandsJsonListener implements Response.Listener {
    public final SelectBrandsActivity activity;

    public SelectBrandsJsonListener(SelectBrandsActivity selectBrandsActivity) {
        this.activity = selectBrandsActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        String status;
        Log.d("respoffnfce", str);
        this.activity.progressDialog19.dismiss();
        try {
            JSONObject object = new JSONObject(str);
            if (object.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject nextStep = object.getJSONObject("data").getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                // data may be absent, and only the "200" branch reads from it, so a success reply
                // must include it.
                JSONObject data = nextStep.optJSONObject("data");
                status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                if (status.equals("200")) {
                    String param = data.optString("dp_name");
                    String paramvalues = data.optString("url_param");
                    String titleName = data.optString("title");
                    PageNavigator.navigate(param, paramvalues, this.activity,
                            titleName
                            , "");
                    BaseActivity.logDebug("url_param1111", paramvalues);
                } else if (status.equals("300")) {
                    BaseActivity.showToast(this.activity, message);
                } else if (status.equals("400")) {
                    BaseActivity.showToast(this.activity, message);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing data, next_step or responseInfo object ends up here and
            // is logged through apiLogger with the userId.
            e.printStackTrace();
            try {
                this.activity.apiLogger.logError(e, this.activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
