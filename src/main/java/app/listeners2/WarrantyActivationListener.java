/*
 * Volley response handler for the upload screen's warranty activation.
 */
package app.listeners2;

import android.app.Activity;
import android.os.Handler;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

/** Handles the customerActivateWarranty reply of the upload screen: shows the server message, closes the screen on "200". */
public final class WarrantyActivationListener implements Response.Listener {
    public final ActivateProductUploadDocuments activity;

    public WarrantyActivationListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The progress closes before parsing, so every reply ends it.
        activity.dismiss();
        // This is posted before parsing, so ResetLoadingFlagRunnable runs one second later on
        // every reply, even an errors reply or one that fails to parse.
        new Handler().postDelayed(new ResetLoadingFlagRunnable(this), 1000L);
        try {
            JSONObject root = new JSONObject((String) response);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }
            JSONObject result = root.getJSONObject("data").getJSONObject("customerActivateWarranty");
            // The message is shown for any status, so failures also reach the user.
            BaseActivity.showToast(activity, result.optString("message"));
            if (result.optString("status").equals("200")) {
                // RESULT_OK tells the calling screen the activation succeeded. Any other status
                // keeps this screen open.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            try {
                // Parse failures go to errorLogger with the user id and the file and method names.
                // An encoding failure there is only printed.
                activity.errorLogger.logError(e, activity.userId, "AcitivateProductUploadDocuments.java", "customerActivateWarratyApi");
            } catch (java.io.UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
