/*
 * Handles the reply to the create-request call sent from the address screen. It closes
 * progressDialog, reads data.createRequest and, on status "200", shows the message, stores
 * "MyRequest" as the click position in appPreferences and opens MainActivity with the order
 * number. Other statuses only show the message, and JSON parse failures go to the activity's
 * errorReporter.
 */
package app.consumer.request;

import android.content.Intent;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsumerRequestAddressResponseListener implements Response.Listener {
    public final ConsumerRequestAddress_Activity Activity;

    public ConsumerRequestAddressResponseListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("createResponce", response);
        try {
            // Closed first, so a malformed reply cannot leave the dialog on screen.
            Activity.progressDialog.dismiss();

            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // getJSONObject throws when data or createRequest is missing or is not an object, so
            // such replies reach the catch below instead of showing a toast.
            JSONObject createRequestObject = dataObject.getJSONObject("createRequest");
            String message = createRequestObject.optString("message");
            String status = createRequestObject.optString("status");
            // optString gives "" for a missing status and the text form for a number, so both a
            // numeric 200 and "200" count as success.
            if (status.equals("200")) {
                BaseActivity.showToast(Activity, message);
                Activity.appPreferences.setClickPosition("MyRequest");
                Intent intent = new Intent(Activity, MainActivity.class);
                intent.putExtra("order_no", Activity.orderNumber);
                Activity.startActivity(intent);
            } else {
                BaseActivity.showToast(Activity, message);
            }

        } catch (JSONException e) {
            try {

                Activity.errorReporter.report(e, Activity.userId, "ConsumerRequestAddress_Activity.java", "createRequestApi");
            } catch (UnsupportedEncodingException e1) {
                e.printStackTrace();
            }

            e.printStackTrace();
        }
    }
}
