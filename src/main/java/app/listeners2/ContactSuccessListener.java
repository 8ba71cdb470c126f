/*
 * Handles the support-request submission reply. It dismisses the dialog, reads data.supportNew,
 * and on status "200" resets the form and reloads the support list and request history. Any other
 * status only toasts the server message. The activity's clickLock is set to 0 after either branch
 * and in the JSON catch block.
 */
package app.listeners2;

import android.widget.Toast;

import app.base.BaseActivity;
import com.almelor.onedios.activity.ContactUsActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactSuccessListener implements Response.Listener {
    public final ContactUsActivity contactUsActivity;

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        ContactUsActivity activity = contactUsActivity;
        // Logged before parsing, so the raw reply is visible even when parsing fails.
        BaseActivity.logDebug("responceSupport", jsonResponse);
        try {
            // ===== Dismiss dialog =====
            activity.dismiss();

            // ===== Parse JSON Response =====
            JSONObject objRoot = new JSONObject(jsonResponse);
            // A missing "data" or "supportNew" object throws. clickLock is reset both when parsing
            // succeeds and after a JSONException.
            JSONObject dataLive = objRoot.getJSONObject("data");
            JSONObject newObjLive = dataLive.getJSONObject("supportNew");

            // A missing status yields an empty string, which takes the error-toast branch.
            String status = newObjLive.optString("status");
            String message = newObjLive.optString("message");

            // ===== Status check =====
            if (status.equals("200")) {
                // Reset type text and clear message
                activity.requestTypeText.setText("Problem type");
                activity.messageEditText.getText().clear();

                // Toast success
                Toast.makeText(activity.getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();

                // Reload support list and show request history
                activity.loadSupportList();
                // The list is reloaded before the history view is shown, so the history includes
                // the request just sent.
                activity.showRequestHistory();
            } else {
                // Error Toast
                Toast.makeText(activity.getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
            }

            // Reset click lock
            activity.clickLock = 0;

        } catch (JSONException e) {
            e.printStackTrace();
            activity.clickLock = 0;
            try {
                // The report is tagged with the user id and a fixed file and method label. An
                // encoding failure while reporting is only printed.
                activity.crashReporter.logError(
                        e,
                        activity.userId,
                        "ContactUsAcitivity.java",
                        "supportApi"
                );
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    public ContactSuccessListener(ContactUsActivity activity) {
        this.contactUsActivity = activity;
    }
}
