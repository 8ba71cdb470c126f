/*
 * Parses the login reply for LoginEnterPasswordActivity and copies the returned tokens and user
 * profile into activity fields and then into sessionHelper. On status 200 it opens MainActivity.
 * The progress dialog is dismissed before parsing, and an errors array ends processing with a
 * toast. Any other status shows a password toast, and either way submitLock is cleared so the
 * submit touch listener can run again.
 */
package app.login.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import navigation.ActivityNavigator;
import com.android.volley.Response;

public final class LoginResponseListener implements Response.Listener {

    public final LoginEnterPasswordActivity activity;

    public LoginResponseListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        BaseActivity.logDebug("responceLoginPassword", json);
        activity.dismiss();
        try {
            JSONObject response = new JSONObject(json);
            if (response.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject data = response.getJSONObject("data");
            JSONObject loginObj = data.getJSONObject("login");
            JSONObject user = loginObj.getJSONObject("user");

            // status uses optString, but the token and user fields use getString, so a reply
            // missing any of them throws before the session is written.
            String status = loginObj.optString("status");
            BaseActivity.logDebug("jsakhjbcn ", status);
            loginObj.optString("message");

            // The access token lands in otpCode and the refresh token in mobileNumber; the session
            // writes below read them back from those fields.
            activity.otpCode = loginObj.getString("access_token");
            activity.mobileNumber = loginObj.getString("refresh_token");
            loginObj.getString("token_type");
            activity.brandName = user.getString("name");
            BaseActivity.logDebug("usernamw", activity.userName);
            activity.sessionId = user.getString("id");
            activity.deviceId17 = user.getString("email");
            activity.loginType = user.getString("cover");

            // Only the part before the first space of dob and anniversary_at is kept, so a value
            // such as A B keeps A; any exception is swallowed, leaving these fields unchanged for
            // the saves below.
            try {
                activity.pendingName = user.optString("dob").split(" ")[0];
                activity.authToken = user.optString("gender");
                activity.pendingPhone = user.optString("anniversary_at").split(" ")[0];
            } catch (Exception ignored) {}

            // These writes run before the status check, so a non-200 reply still replaces the
            // stored id, token and profile values.
            activity.sessionHelper.setEmail(activity.deviceId17);
            activity.sessionHelper.editor.putString("id", activity.sessionId).commit();
            activity.sessionHelper.editor.putString("access_token", activity.otpCode).commit();
            activity.sessionHelper.editor.putString("refresh_token", "").commit();
            activity.sessionHelper.editor.putString("token_type", activity.mobileNumber).commit();
            activity.sessionHelper.setName(activity.brandName);
            activity.sessionHelper.editor.putString("profileimage", String.valueOf(activity.loginType)).commit();
            activity.sessionHelper.editor.putString("Date-Of-Birth", activity.pendingName).commit();
            activity.sessionHelper.editor.putString("Gender", activity.authToken).commit();
            activity.sessionHelper.editor.putString("anniversary_at", activity.pendingPhone).commit();
            activity.sessionHelper.setClickPosition("Home");
            activity.sessionHelper.setOrderNo("Order");

            if (status.equals("200")) {
                activity.sessionHelper.setPosition("0");
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from
                // MainActivity does not return to the login screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityNavigator.startActivity(activity, intent);
                activity.finish();
            } else {
                activity.submitLock = 0L;
                Toast.makeText(activity, "Please enter correct password", Toast.LENGTH_SHORT).show();
            }
            activity.submitLock = 0L;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
