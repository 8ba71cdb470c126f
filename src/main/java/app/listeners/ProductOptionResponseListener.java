/*
 * Routes the product-option step to the next screen. After the dialog is dismissed, data.next_step
 * is read. Status "200" with a "data" object sends dp_name, url_param and title to PageNavigator,
 * "300" and "400" toast the server message, and other statuses do nothing. A top-level "errors"
 * array gives a generic toast, and malformed JSON is reported via errorLogger.
 */
package app.listeners;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductOptionResponseListener implements Response.Listener {
    public final SelectProductOption activity;

    public ProductOptionResponseListener(SelectProductOption activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        Log.d("respoffnfce", result);
        SelectProductOption act = activity;
        act.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            // Checked before the getJSONObject chain, which throws JSONException when "data" or
            // "next_step" is absent.
            if (root.optJSONArray("errors") == null) {
                JSONObject nextStep = root.getJSONObject("data").getJSONObject("next_step");
                JSONObject respInfo = nextStep.getJSONObject("responseInfo");
                JSONObject data = nextStep.optJSONObject("data");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                // Status is compared as text. A "200" with no "data" object falls through both
                // branches and shows nothing.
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
                act.errorLogger.report(e, act.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
