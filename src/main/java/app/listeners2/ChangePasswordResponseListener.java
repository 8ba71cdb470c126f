/*
 * Handles the changePassword response on the profile screen. A top-level errors array shows a
 * generic toast. Otherwise a status of "200" stores tempText as the new oldPassword in the session
 * preferences, shows the server message and closes the change-password dialog; any other status
 * only shows the message.
 */
package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;
import com.android.volley.Response;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangePasswordResponseListener implements Response.Listener {
    public final ProfileActivity activity;

    public ChangePasswordResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        ProfileActivity activity = this.activity;
        BaseActivity.logDebug("changePasswordApi", response);
        try {
            JSONObject dataObj = new JSONObject(response);
            // The check is negated, so the success path runs only when no errors array is present.
            if (!Objects.nonNull(dataObj.optJSONArray("errors"))) {

                JSONObject subObj = dataObj.getJSONObject("data").getJSONObject("changePassword");
                String Status = subObj.optString("status");
                String Message = subObj.optString("message");
                if (Status.equals("200")) {
                    // commit writes the preference synchronously on this thread, so the stored
                    // password is updated before the toast and the dialog dismissal.
                    activity.sessionManager.editor.putString("oldPassword", String.valueOf(activity.tempText)).commit();
                    BaseActivity.showToast(activity, Message);
                    activity.changePasswordDialog.dismiss();
                } else {
                    BaseActivity.showToast(activity, Message);
                }
            } else {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // JSON parse failures are reported with the user's id and with empty file and
                // method names.
                activity.errorReporter.logError(e, activity.userId,"","");
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
            }
        }
    }
}
