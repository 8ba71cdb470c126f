/*
 * Parses the reply to the mobile-number check and routes the user onward from the
 * LoginMobileNumberActivity that sent it. Every reply first clears retryCount and dismisses the
 * dialog, and a reply carrying an errors array only shows a toast. Status 200 stores the user's
 * id, name, mobile, email and otp in sessionHelper and opens LoginEnterPasswordActivity. Status
 * 300 stores the otp and opens LoginOtpActivity, and any other status resets retryCount and shows
 * the server message.
 */
package app.login.handlers;

import android.content.Intent;
import android.os.Bundle;

import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.almelor.onedios.userLogin.LoginOtpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import navigation.ActivityNavigator;
import com.android.volley.Response;

public final class CheckMobileResponseListener2 implements Response.Listener {

    public final LoginMobileNumberActivity activity;
    /**
     * Fixed to checkMobile by the constructor, and onResponse dispatches on it.
     */
    public final String action;

    public CheckMobileResponseListener2(LoginMobileNumberActivity activity) {
        this.activity = activity;
        this.action = "checkMobile";
    }

    @Override
    public void onResponse(Object o) {
        String json = (String) o;
        BaseActivity.logDebug("responfsnfvmf", json);
        activity.retryCount = 0;
        activity.dismiss();
        try {
            JSONObject response = new JSONObject(json);
            // optJSONArray gives null when errors is absent or not an array, so only a real errors
            // array stops processing here.
            if (response.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            JSONObject data = response.getJSONObject("data");
            int actionId;
            // The hash case only narrows the choice and equals confirms the string; any other
            // action leaves actionId at -1, so the second switch handles nothing.
            switch (action.hashCode()) {
                case 591756234:
                    actionId = action.equals("checkMobile") ? 0 : -1;
                    break;
                default:
                    actionId = -1;
            }

            switch (actionId) {
                case 0:
                    JSONObject checkMobile = data.getJSONObject("checkmobile_new");
                    String status = checkMobile.optString("status");
                    String message = checkMobile.optString("message");

                    // optString gives no null, so a missing status falls through to the final else
                    // branch instead of throwing.
                    if (status.equals("200")) {
                        activity.pendingName = checkMobile.getString("otp");
                        JSONObject user = checkMobile.getJSONObject("user");
                        String userId = user.optString("id");
                        String name = user.optString("name");
                        String mobile = user.optString("mobile");
                        String email = user.optString("email");

                        activity.sessionHelper.setName(name);
                        activity.sessionHelper.setEmail(email);
                        activity.sessionHelper.editor.putString("id", userId).commit();
                        activity.sessionHelper.editor.putString("mobile", mobile).commit();
                        // With its click listener cleared, later taps on sendOtpLayout start
                        // nothing.
                        activity.sendOtpLayout.setOnClickListener(null);

                        Intent intent = new Intent(activity, LoginEnterPasswordActivity.class);
                        Bundle bundle = new Bundle();
                        activity.sessionHelper.editor.putString("otp", activity.pendingName).commit();
                        // The number passed on is the activity's pendingToken, not the mobile
                        // value from the reply.
                        bundle.putString("mobileNumber", activity.pendingToken);
                        intent.putExtras(bundle);
                        ActivityNavigator.startActivity(activity, intent);
                    } else {
                        if (status.equals("300")) {
                            activity.pendingName = checkMobile.getString("otp");
                            activity.sessionHelper.editor.putString("otp", activity.pendingName).commit();
                            Intent intent = new Intent(activity, LoginOtpActivity.class);
                            intent.putExtra("checkTerAndCondition", activity.termsAccepted);
                            ActivityNavigator.startActivity(activity, intent);
                        } else {
                            activity.retryCount = 0;
                        }
                        // Runs for both 300 and unknown statuses, so the 300 path both navigates
                        // and shows the server message.
                        BaseActivity.showToast(activity, message);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
