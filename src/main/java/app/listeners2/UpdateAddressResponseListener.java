/*
 * Handles the update-address reply. It closes the progress dialog, makes the window touchable
 * again, then reads data.updateAddress. A status of "200" toasts the message, returns RESULT_OK
 * with an extra that shows whether orderSummary was set, and goes back; any other status only
 * toasts. A JSONException is reported through the activity's error logger.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import app.base.BaseActivity;
import com.android.volley.Response;
import navigation.ActivityNavigator;
import com.almelor.onedios.activity.AddAddresses;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateAddressResponseListener implements Response.Listener {
    public final AddAddresses activity;

    public UpdateAddressResponseListener(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String text = (String) response;
        BaseActivity.logDebug("responceUpdateAddress", text);
        AddAddresses activity = this.activity;
        // Done before parsing, so an errors reply or a parse failure still leaves no progress
        // dialog on screen.
        activity.progressDialog9.dismiss();
        activity.getWindow().clearFlags(16);
        try {
            // Missing keys make the getJSONObject and getString calls throw, which lands in the
            // catch below. The window flags are cleared before parsing, so that path and the
            // errors return leave the screen touchable.
            JSONObject root = new JSONObject(text);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            JSONObject data = root.getJSONObject("data");
            JSONObject updateAddress = data.getJSONObject("updateAddress");
            // getString converts a numeric value to its text, so a status sent as the number 200
            // still becomes "200" and matches below.
            String status = updateAddress.getString("status");
            String message = updateAddress.getString("message");
            if (status.equals("200")) {
                BaseActivity.showToast(activity, "" + message);
                activity.progressDialog9.dismiss();
                Intent result = null;
                // Exactly one extra is set: "OrderSummary" when orderSummary is non-null,
                // otherwise "AddDresss", each with its own name as the value.
                if (activity.orderSummary != null) {
                    result = new Intent();
                    result.putExtra("OrderSummary", "OrderSummary");
                } else {
                    result = new Intent();
                    result.putExtra("AddDresss", "AddDresss");
                }
                // The result is set before goBack, so it is already in place when the screen is
                // left.
                activity.setResult(Activity.RESULT_OK, result);
                ActivityNavigator.goBack(activity);
            } else {
                activity.progressDialog9.dismiss();
                BaseActivity.showToast(activity, "" + message);
            }
            activity.getWindow().clearFlags(16);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorLogger.reportError(e, activity.userId, "AddAddress.java", "updateAddress");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
