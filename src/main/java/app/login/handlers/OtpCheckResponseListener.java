/*
 * Parses the OTP check reply for LoginOtpActivity and copies the returned access token and user
 * fields onto the activity and into movieSessionManager. On status 200 it opens MainActivity.
 * Every exit path clears window flag 16 on the activity's window: an errors array, a non-200
 * status, a JSON failure and success alike. Both status branches show the server message.
 */
package app.login.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginOtpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import navigation.ActivityNavigator;
import com.android.volley.Response;

public final class OtpCheckResponseListener implements Response.Listener {

    public final LoginOtpActivity activity;

    public OtpCheckResponseListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        BaseActivity.logDebug("createNewPasswordApi", json);
        try {
            // dismiss runs inside the try and before parsing, so the progress dialog closes even
            // when the reply is malformed.
            activity.dismiss();
            JSONObject response = new JSONObject(json);
            if (response.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                activity.getWindow().clearFlags(16);
                return;
            }

            JSONObject data = response.getJSONObject("data");
            JSONObject checkOtp = data.getJSONObject("checkotp_new");
            // language, locale, countryCode, appVersion and deviceInfoCache receive the token,
            // name, email, id and gender, and are read back below for the preference writes.
            activity.language = checkOtp.optString("access_token");
            checkOtp.optString("refresh_token");
            String status = checkOtp.optString("status");
            String message = checkOtp.optString("message");
            JSONObject user = checkOtp.getJSONObject("user");
            activity.locale = user.optString("name");
            activity.countryCode = user.optString("email");
            user.optString("username");
            activity.appVersion = user.optString("id");
            activity.deviceInfoCache = user.optString("gender");

            // Preferences are written before the status check, so a non-200 reply still replaces
            // the stored token, id, email, name and gender.
            AppPreferences prefs = activity.movieSessionManager;
            prefs.editor.putString("refresh_token", "").commit();
            prefs.editor.putString("access_token", activity.language).commit();
            prefs.editor.putString("id", activity.appVersion).commit();
            prefs.setEmail(activity.countryCode);
            prefs.editor.putString("username", "").commit();
            prefs.setName(activity.locale);
            prefs.editor.putString("Gender", activity.deviceInfoCache).commit();
            prefs.setClickPosition("Home");
            prefs.setOrderNo("Order");

            if (status.equals("200")) {
                prefs.setPosition("0");
                Intent intent = new Intent(activity, MainActivity.class);
                // The new task replaces the back stack, so Back from MainActivity cannot return to
                // the OTP screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getWindow().clearFlags(16);
                activity.getWindow().clearFlags(16);
                BaseActivity.showToast(activity, "" + message);
                ActivityNavigator.startActivity(activity, intent);
                activity.finish();
            } else {
                BaseActivity.showToast(activity, "" + message);
                activity.getWindow().clearFlags(16);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.getWindow().clearFlags(16);
        }
    }
}
