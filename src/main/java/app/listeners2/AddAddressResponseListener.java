/*
 * Handles the create-address response on the add-address screen. The progress dialog is dismissed
 * first. On a "200" status the screen returns RESULT_OK with an extra that tells the caller where
 * it came from, then finishes. Every other outcome shows a toast and clears FLAG_NOT_TOUCHABLE so
 * the user can try again.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.almelor.onedios.activity.AddAddresses;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import navigation.ActivityNavigator;

/**
 * Create Address Response listener
 */
public final class AddAddressResponseListener implements Response.Listener {
    public final AddAddresses activity;

    public AddAddressResponseListener(final AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        final String modelResult = (String) response;
        BaseActivity.logDebug("responceCreateAddress", modelResult);
        try {
            // The dialog is dismissed before parsing, so it also closes when the JSON turns out to
            // be invalid.
            activity.progressDialog9.dismiss();
            final JSONObject root = new JSONObject(modelResult);
            final JSONArray modelArr = root.optJSONArray("errors");
            // A present "errors" array means the query failed. A toast is shown and touch input
            // is re-enabled.
            if (modelArr != null) {
                BaseActivity.showToast(activity, "Internal server error");
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                final JSONObject dataObj = root.getJSONObject("data");
                final JSONObject addressObj = dataObj.getJSONObject("createAddress");
                final String status = addressObj.optString("status");
                final String message = addressObj.optString("message");
                final String errorMessage = addressObj.optString("err_message");
                // The status is compared as text, so a numeric 200 and a string "200" from
                // optString both match.
                if (status.equals("200")) {
                    // selectedIndex must be 0 and is set to 1 afterwards, so a second success
                    // response does not finish the activity again.
                    if (activity.selectedIndex == 0) {
                        BaseActivity.showToast(activity, "" + message);
                        Intent in;
                        // When the screen was opened from the order summary, the OrderSummary
                        // extra is returned; otherwise the AddDresss extra is returned, so the
                        // caller can tell which flow added the address.
                        if (activity.orderSummary != null) {
                            in = new Intent();
                            in.putExtra("OrderSummary", "OrderSummary");

                        } else {
                            in = new Intent();
                            in.putExtra("AddDresss", "AddDresss");
                        }

                        activity.setResult(Activity.RESULT_OK, in);
                        ActivityNavigator.finishActivity(activity);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        activity.selectedIndex = 1;
                    }
                } else {
                    BaseActivity.showToast(activity, "" + message);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BaseActivity.showToast(activity, "Internal server error");
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            try {
                activity.errorLogger.logError(e, activity.userId, "AddAddress.java", "createAddressApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
