/*
 * Handles the JSON reply of the resetPassword mutation sent by ChangePasswordResetListener. It
 * first calls dismiss on the activity and treats any top-level errors array as an internal server
 * error. Otherwise it reads data.resetPassword: status 200 shows a success toast and opens
 * LoginEnterPasswordActivity, while any other status toasts the server message. JSON errors are
 * only printed.
 */
package app.login.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.ChangePasswordActivity;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import app.base.BaseActivity;
import com.android.volley.Response;
import navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetPasswordResponseListener implements Response.Listener {
    public final ChangePasswordActivity activity;

    public ResetPasswordResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ChangePasswordActivity activity = this.activity;
        BaseActivity.logDebug("forgotPasswordApi__", (String) response);
        try {
            activity.dismiss();
            JSONObject json = new JSONObject((String) response);
            if (json.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject data = json.getJSONObject("data");
            JSONObject resetPassword = data.getJSONObject("resetPassword");

            String status = resetPassword.optString("status");
            String message = resetPassword.optString("message");

            // Status is compared as a string; a missing status makes optString return an empty
            // string, which takes the failure branch and toasts the message, or an empty text if
            // that is missing too.
            if (status.equals("200")) {
                Toast.makeText(activity, activity.getString(R.string.Password_changed_successfully), Toast.LENGTH_SHORT).show();
                ActivityNavigator.navigateTo(activity, new Intent(activity, LoginEnterPasswordActivity.class));
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
