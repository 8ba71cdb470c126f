/*
 * Handles the customer activate-warranty reply: it closes the progress dialog, reads
 * data.updateOrder and moves on to document upload when the status is "200". Any other status
 * shows the server message as a toast. A JSON parsing failure is printed and reported through the
 * activity's error logger under the userId.
 */
package app.listeners2;

import android.content.Intent;
import android.widget.Toast;

import app.base.BaseActivity;
import com.almelor.onedios.activity.ActivateProductActivit;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivateWarrantyResponseListener2 implements Response.Listener {
    public final ActivateProductActivit activateActivity;

    @Override
    public final void onResponse(Object response) {
        // The request is a string request, so the Volley response arrives as the raw JSON text.
        String jsonResponse = (String) response;
        ActivateProductActivit activity = activateActivity;
        BaseActivity.logDebug("respcustActivateWar", jsonResponse);
        try {
            // 1. Dismiss dialog
            activity.progressDialog8.dismiss();

            // 2. Parse JSON
            JSONObject objRoot = new JSONObject(jsonResponse);
            // getJSONObject throws when "data" or "updateOrder" is absent. Control then goes to
            // the catch block, after the dialog has already been dismissed.
            JSONObject dataObject = objRoot.getJSONObject("data");
            JSONObject updateOrderObject = dataObject.getJSONObject("updateOrder");

            String message = updateOrderObject.optString("message");
            // optString returns an empty string for a missing key, so a reply without "status"
            // takes the toast path instead of throwing.
            String status = updateOrderObject.optString("status");

            // 3. Status check
            if (status.equals("200")) {
                Intent intent = new Intent(activity.getApplicationContext(), ActivateProductUploadDocuments.class);
                intent.putExtra("order_no", activity.orderNo);
                // Request code 1 identifies the upload screen's result when it comes back to this
                // activity.
                activity.startActivityForResult(intent, 1);
                return;
            }

            // 4. If status is not 200, show message
            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // If the reporter itself fails with an encoding error, that error is only printed
                // and nothing is shown to the user.
                activity.errorLogger.logError(
                        e,
                        activity.userId,
                        "ActivateProductActivity.java",
                        "customerActivateWarranty"
                );
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

   public ActivateWarrantyResponseListener2(ActivateProductActivit activateActivity) {
      this.activateActivity = activateActivity;
   }
}
