/*
 * Handles the reply to the create-request call from the date-and-time screen. It closes
 * progressDialog3, parses data.createRequest and, when its status is "200", shows the message,
 * records "MyRequest" as the session's click position and opens MainActivity with the order
 * number. Any other status only shows the message, and malformed JSON goes to the activity's
 * tokenHelper reporter.
 */
package app.consumer.request;

import android.content.Intent;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsumerReqCreateResponseListener implements Response.Listener {
    public final ConsumerReqSelectDateAndTime Activity;

    public ConsumerReqCreateResponseListener(ConsumerReqSelectDateAndTime consumerReqSelectDateAndTime) {
        this.Activity = consumerReqSelectDateAndTime;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("createResponce", response);
        try {
            // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
            Activity.progressDialog3.dismiss();

            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject createRequestObject = dataObject.getJSONObject("createRequest");
            String message = createRequestObject.optString("message");
            String status = createRequestObject.optString("status");
            // Compared as text: optString turns a numeric 200 into "200", so it matches, while a
            // missing status gives "" and takes the else branch.
            if (status.equals("200")) {
                BaseActivity.showToast(Activity, message);
                // Stored before MainActivity is started, so the value is already in the session
                // when that screen runs.
                Activity.session.setClickPosition("MyRequest");
                Intent intent = new Intent(Activity, MainActivity.class);
                intent.putExtra("order_no", Activity.orderNo);
                Activity.startActivity(intent);
            } else {
                BaseActivity.showToast(Activity, message);
            }

        } catch (JSONException e) {
            try {

                Activity.tokenHelper.report(e,Activity.sessionKey,"ConsumerReqSelectDateAndTime.java","createRequestApi");
            } catch (UnsupportedEncodingException e1) {
                e.printStackTrace();
            }

            e.printStackTrace();
        }
    }
}
