/*
 * Handles the reply to the next-step request that AuthorizedCartRequest sends. It calls dismiss()
 * on the activity first, then reads data.next_step using opt lookups, so missing parts end quietly
 * instead of throwing. Status "200" passes dp_name, url_param and title to PageNavigator.navigate.
 * Statuses "300" and "400" toast the server message, and any other status does nothing. A reply
 * that is not valid JSON goes to the catch, which reports through the activity's Error object.
 */
package app.zalberen.cart;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextStepResponseListener implements Response.Listener {
    public final ZalbeRenProductsRowActivity activity;

    public NextStepResponseListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        Log.d("respoffnfce", response);
        ZalbeRenProductsRowActivity current = activity;
        // dismiss runs before parsing, so it happens on every reply, including error and
        // unparseable ones.
        current.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                jsonObject = jsonObject.optJSONObject("data");
                JSONObject stepObject = jsonObject == null ? null : jsonObject.optJSONObject("next_step");
                JSONObject responseInfo = stepObject == null ? null : stepObject.optJSONObject("responseInfo");
                // A missing data, next_step or responseInfo object ends handling here without any
                // message.
                if (responseInfo == null) {
                    return;
                }
                stepObject = stepObject.optJSONObject("data");
                // optString yields an empty string for an absent key, so a missing status falls
                // through to the final silent return.
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");

                if (status.equals("200")) {
                    String dpName = stepObject.optString("dp_name");
                    String urlParam = stepObject.optString("url_param");
                    String title = stepObject.optString("title");
                    String extra = "";
                    PageNavigator.navigate(dpName, urlParam, current, title, extra);
                } else {
                    // Statuses "300" and "400" share the toast below; every other non-"200" status
                    // returns without feedback.
                    boolean showMessage = status.equals("300");
                    if (!showMessage) {
                        showMessage = status.equals("400");
                        if (!showMessage) {
                            return;
                        }
                    }
                    BaseActivity.showToast(activity, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                current.Error.reportError(e, current.userId
                        , "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

}
