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

/**
 * Handles the updateAddress reply for AddAddresses. The progress dialog is dismissed first, so it
 * closes even when parsing fails.
 */
public final class UpdateAddressResponseListener implements Response.Listener {
    public final AddAddresses activity;

    public UpdateAddressResponseListener(AddAddresses activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        BaseActivity.logDebug("responceUpdateAddress", response2);
        AddAddresses activity2 = this.activity;
        activity2.progressDialog9.dismiss();
        activity2.getWindow().clearFlags(16);
        try {
            // Missing keys make the getJSONObject and getString calls throw, which lands in the
            // catch below. The window flags are cleared before parsing, so that path and the
            // errors return leave the screen touchable.
            JSONObject jsonObject1 = new JSONObject(response2);
            if (jsonObject1.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity2, "Internal server error");
                return;
            }
            JSONObject jsonObject4 = jsonObject1.getJSONObject("data");
            JSONObject jsonObject5 = jsonObject4.getJSONObject("updateAddress");
            String status = jsonObject5.getString("status");
            String message = jsonObject5.getString("message");
            // Status arrives as a string, so only the exact text "200" counts as success.
            if (status.equals("200")) {
                BaseActivity.showToast(activity2, "" + message);
                activity2.progressDialog9.dismiss();
                Intent intent2 = null;
                // The extra key tells the caller which screen started the edit: OrderSummary when
                // orderSummarySource is set, otherwise AddDresss.
                if (activity2.orderSummary != null) {
                    intent2 = new Intent();
                    intent2.putExtra("OrderSummary", "OrderSummary");
                } else {
                    intent2 = new Intent();
                    intent2.putExtra("AddDresss", "AddDresss");
                }
                activity2.setResult(Activity.RESULT_OK, intent2);
                ActivityNavigator.goBack(activity2);
            } else {
                activity2.progressDialog9.dismiss();
                BaseActivity.showToast(activity2, "" + message);
            }
            activity2.getWindow().clearFlags(16);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity2.errorLogger.reportError(e, activity2.userId, "AddAddress.java", "updateAddress");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
