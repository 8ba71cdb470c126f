/*
 * Handles the provider-step reply for SelectProvider_Activity. The dialog is dismissed and a
 * top-level "errors" array yields a generic toast. Otherwise data.next_step.responseInfo.status
 * decides: "200" plus a "data" object navigates through PageNavigator using dp_name, url_param and
 * title, and "300" or "400" show the message.
 */
package app.listeners;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderResponseListener implements Response.Listener {
    public final SelectProvider_Activity activity;

    public ProviderResponseListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        Log.d("respoffnfce", result);
        SelectProvider_Activity act = activity;
        act.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            if (root.optJSONArray("errors") == null) {
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject respInfo = nextStep.getJSONObject("responseInfo");
                // optJSONObject yields null instead of throwing, so a missing "data" only blocks
                // navigation.
                JSONObject data = nextStep.optJSONObject("data");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                if (status.equals("200") && data != null) {
                    PageNavigator.navigate(data.optString("dp_name"), data.optString("url_param"),
                            act, data.optString("title"), "");
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(act, message);
                }
            } else {
                BaseActivity.showToast(act.getApplicationContext(), "Internal server error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                act.errorLogger.logError(e, act.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
