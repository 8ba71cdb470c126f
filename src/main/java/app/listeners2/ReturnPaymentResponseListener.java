/*
 * Volley success handler for a return-product call. It calls the activity's dismiss() before
 * parsing, then checks the JSON body. An errors array brings an "Internal server error" toast;
 * otherwise data.returnProduct's status and message decide the outcome. Status "200" toasts the
 * message, returns RESULT_OK with a Refresh extra and closes the screen. Any other status only
 * toasts the message.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.almelor.onedios.activity.ReturnPaymentActivity;

import app.base.BaseActivity;
import navigation.ActivityNavigator;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReturnPaymentResponseListener implements Response.Listener {

    public final ReturnPaymentActivity activity;

    public ReturnPaymentResponseListener(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        BaseActivity.logDebug("returnProductApii", responseStr);
        ReturnPaymentActivity returnActivity = this.activity;

        // dismiss() is placed before the try, so it runs even when parsing fails.
        returnActivity.dismiss();
        try {
            JSONObject responseJson = new JSONObject(responseStr);
            JSONArray errorsArray = responseJson.optJSONArray("errors");

            if (errorsArray != null) {
                BaseActivity.showToast(returnActivity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObject = responseJson.optJSONObject("data");
                JSONObject returnProductObj = dataObject.optJSONObject("returnProduct");
                String status = returnProductObj.optString("status");
                String message = returnProductObj.optString("message");

                // Status is compared as text. A numeric 200 also reads as "200" through optString,
                // while a missing status gives "" and takes the else branch.
                if (status.equals("200")) {
                    Toast.makeText(returnActivity, "" + message, Toast.LENGTH_LONG).show();
                    Intent resultIntent = new Intent();
                    // The caller receives RESULT_OK with extra Refresh = "entity_id". setResult
                    // comes before closeActivity because Android only delivers a result that is
                    // set before the activity finishes.
                    resultIntent.putExtra("Refresh", "entity_id");
                    returnActivity.setResult(Activity.RESULT_OK, resultIntent);
                    ActivityNavigator.closeActivity(returnActivity);
                    // The message is then shown a second time through showToast.
                    BaseActivity.showToast(returnActivity, message);
                } else {
                    Toast.makeText(returnActivity, "" + message, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                returnActivity.errorReporter.logError(e, returnActivity.userId, "ReturnPaymentActivity.java", "returnProductApii");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
