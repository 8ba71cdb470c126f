/*
 * Handles the update-profile response. Progress is dismissed first, then a top-level errors array
 * gives a generic toast. Otherwise status and message are read from data.updateProfile. On status
 * "200" the new name, email, birth date, anniversary and gender are saved through the session
 * manager. The screen then finishes with RESULT_OK, carrying name, email and the profile image
 * URL. Any other status only shows the message.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;

import com.almelor.onedios.activity.ProfileActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class ProfileUpdateResponseListener implements Response.Listener {

    public final ProfileActivity activity;

    public ProfileUpdateResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("responceUpdateProfile", response);
        ProfileActivity a = activity;
        a.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optJSONArray("errors") != null) {
                BaseActivity.showToast(a.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject dataObj = obj.getJSONObject("data");
            JSONObject introspection = dataObj.getJSONObject("updateProfile");
            String transactionToken = introspection.optString("status");
            String msgConfiem = introspection.optString("message");

            if (transactionToken.equals("200")) {
                // The session is changed only on this path; any other status leaves the stored
                // profile as it was.
                a.sessionManager.setName(introspection.optString("name"));
                a.sessionManager.setEmail(introspection.optString("email"));

                // Each putString is committed on its own. commit writes synchronously, and its
                // boolean result is ignored here.
                a.sessionManager.editor
                        .putString("Date-Of-Birth", introspection.optString("dob"))
                        .commit();
                a.sessionManager.editor
                        .putString("anniversary_at", introspection.optString("anniversary_at"))
                        .commit();
                a.sessionManager.editor
                        .putString("Gender", introspection.optString("gender"))
                        .commit();

                BaseActivity.showToast(a, msgConfiem);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("name", introspection.optString("name"));
                resultIntent.putExtra("email", introspection.optString("email"));
                resultIntent.putExtra("resultUr", a.profileImageUrl);
                // setResult comes before finish so the caller receives these extras with
                // RESULT_OK.
                a.setResult(Activity.RESULT_OK, resultIntent);
                a.finish();
            } else {
                BaseActivity.showToast(a, msgConfiem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Parse failures are reported with the user id and empty labels for file and
                // method.
                a.errorReporter.report(e, a.userId, "", "");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
