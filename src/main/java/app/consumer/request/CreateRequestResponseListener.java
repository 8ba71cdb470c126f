/*
 * Handles the reply to a create-request call. It closes the activity's progress dialog, reads
 * data.createRequest from the JSON body and shows its message as a toast. When the status is
 * "200", it also marks MyRequest as the session's click position and opens MainActivity with the
 * activity's order number. Malformed JSON is passed to the activity's error logger.
 */
package app.consumer.request;

import android.content.Intent;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateRequestResponseListener implements Response.Listener {
    public final ConsumerRequestDescriptionAgreement_Activity activity;

    @Override
    public void onResponse(Object response) {
        String responseAsString = (String) response;
        ConsumerRequestDescriptionAgreement_Activity activity = this.activity;
        AppUtils.logDebug("createResponce", responseAsString);

        try {
            // The dialog is dismissed before parsing so it also closes when the body is not valid
            // JSON.
            activity.progressDialog5.dismiss();
            JSONObject jobj = new JSONObject(responseAsString);
            JSONObject dataObj = jobj.getJSONObject("data");
            // getJSONObject throws JSONException when data or createRequest is missing, which
            // lands in the catch below.
            JSONObject createRequest = dataObj.getJSONObject("createRequest");
            String msg = createRequest.optString("message");
            // optString gives "" for a missing status, so that case takes the else branch; a
            // numeric 200 in the JSON also reads as "200".
            String status = createRequest.optString("status");
            if (status.equals("200")) {
                AppUtils.showToast(activity, msg);
                activity.sessionManager.setClickPosition("MyRequest");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("order_no", activity.order_no);
                activity.startActivity(intent);
            } else {
                AppUtils.showToast(activity, msg);
            }
        } catch (JSONException e) {
            try {
                activity.errorLogger.report(e, activity.userId, "ConsumerRequestDescriptionAgreement_Activity.java", "createRequestApi");
            } catch (UnsupportedEncodingException er) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public CreateRequestResponseListener(ConsumerRequestDescriptionAgreement_Activity activity) {
        this.activity = activity;
    }
}
