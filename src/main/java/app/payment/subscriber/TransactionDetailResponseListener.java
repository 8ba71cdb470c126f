/*
 * Handles the transaction-detail reply by parsing the JSON body, then either navigating to the
 * page the server names as the next step or showing a toast; parse failures go to the activity's
 * error logger.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionDetailResponseListener implements Response.Listener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public TransactionDetailResponseListener(
            Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity) {
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The body must be a String, or the cast fails. dismiss() runs before parsing, so it
        // happens on every path, including parse errors.
        String str = (String) obj;
        Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity = this.activity;
        subscriber_TransactionDetailPage_Activity.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A top-level errors array overrides the rest of the body and ends handling with a
            // generic toast.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(subscriber_TransactionDetailPage_Activity,
                        "Internal server error");
                return;
            }
            // data, next_step and responseInfo are required and throw JSONException when absent,
            // while next_step.data is optional and may come back null.
            jSONObject = jSONObject.getJSONObject("data");
            JSONObject optJSONObject = jSONObject.getJSONObject("next_step");
            JSONObject optJSONObject2 = optJSONObject.getJSONObject("responseInfo");
            optJSONObject = optJSONObject.optJSONObject("data");
            String responseStatus = optJSONObject2.optString("status");
            String responseMessage = optJSONObject2.optString("message");
            // Only status 200 with a next_step.data object navigates. Status 300 or 400 shows the
            // server message, so status 400 with message X shows X. Any other status, or 200
            // without data, does nothing.
            if (responseStatus.equals("200") && optJSONObject != null) {
                PageNavigator.navigate(optJSONObject.optString("dp_name"),
                        optJSONObject.optString("url_param"),
                        subscriber_TransactionDetailPage_Activity,
                        optJSONObject.optString("title"), "");
            } else if (responseStatus.equals("300") || responseStatus.equals("400")) {
                BaseActivity.showToast(subscriber_TransactionDetailPage_Activity, responseMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Reports the failure with the activity's userId and fixed labels; an encoding
                // failure inside the logger is only printed.
                subscriber_TransactionDetailPage_Activity.errorLogger.logError(e,
                        subscriber_TransactionDetailPage_Activity.userId, "SelectBrandsActivity.java",
                        "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
