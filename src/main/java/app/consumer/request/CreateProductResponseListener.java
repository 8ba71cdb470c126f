/*
 * Handles the reply to the create-product-request call: it closes progressDialog4, parses
 * data.createProductRequest and, on status "200", stores "MyRequest" as the click position and
 * starts MainActivity. For every status that parses, it then shows the message and starts
 * FeedbackActivity. Malformed JSON is only logged and reported through the activity's errorLogger.
 */
package app.consumer.request;

import android.content.Intent;
import android.util.Log;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateProductResponseListener implements Response.Listener {
    public final ConsumerRequestDateandTime_Activity Activity;

    public CreateProductResponseListener(ConsumerRequestDateandTime_Activity consumerRequestDateandTime_activity) {
        Activity = consumerRequestDateandTime_activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        String Result = response;
        Log.d("createProductRequest", response);
        // Dismissed outside the try, so the dialog closes before any parsing can fail.
        Activity.progressDialog4.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(Result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject createProductRequestObject = dataObject.getJSONObject("createProductRequest");
            String status = createProductRequestObject.optString("status");
            String message = createProductRequestObject.optString("message");
            String err_message = createProductRequestObject.optString("status");
            // optString reads a missing status as "" and a numeric 200 as "200".
            if (status.equals("200")) {
                Activity.sessionManager.setClickPosition("MyRequest");
                Activity.startActivity(new Intent(Activity, MainActivity.class));
            }
            // Reached for every parsed status, not only 200, so FeedbackActivity starts even when
            // the message reports a failure; after a 200, MainActivity and then FeedbackActivity
            // are both started, in that order.
            BaseActivity.showToast(Activity, message);
            Activity.startActivity(new Intent(Activity.getApplicationContext(), FeedbackActivity.class));

        } catch (JSONException e) {
            e.printStackTrace();
            try {

                Activity.errorLogger.report(e, Activity.userId, "ConsumerRequestDateandTime_Activity.java", "createRequestApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
