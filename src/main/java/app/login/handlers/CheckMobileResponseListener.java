/*
 * Parses the JSON reply of the checkMobile GraphQL request for LoginOtpActivity. A top-level
 * errors array yields a generic toast. Otherwise it reads data.checkmobile_new, stores its otp on
 * the activity and, by status, saves either the username as "mobile" or the otp as "otp" through
 * the session editor, then toasts the server message. Missing keys raise JSONException, which is
 * only printed.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.LoginOtpActivity;

import app.base.BaseActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckMobileResponseListener implements Response.Listener {
    public final LoginOtpActivity activity;
    public final String operationName;

    public CheckMobileResponseListener(LoginOtpActivity activity) {
        this.activity = activity;
        this.operationName = "checkMobile";
    }

    @Override
    public final void onResponse(Object response) {
        BaseActivity.logDebug("responcheckMobile", (String) response);
        LoginOtpActivity activity = this.activity;
        try {
            JSONObject responseJson = new JSONObject((String) response);
            JSONArray errors = responseJson.optJSONArray("errors");
            if (errors != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject data = responseJson.getJSONObject("data");
            String q = operationName;

            // Continues only when operationName equals "checkMobile", which the constructor always
            // sets; any other name returns without reading the data.
            switch (q.hashCode()) {
                case 591756234:
                    if (q.equals("checkMobile")) {
                        break;
                    }
                default:
                    return;
            }

            JSONObject checkmobile = data.getJSONObject("checkmobile_new");

            // getString throws if otp is absent, so in that case the status checks below are never
            // reached.
            activity.otp = checkmobile.getString("otp");

            String status = checkmobile.optString("status");
            String message = checkmobile.optString("message");

            JSONObject user = checkmobile.getJSONObject("user");
            user.optString("name");
            String userName = user.optString("username");

            // Status 200 saves the username and status 300 saves the otp; any other status returns
            // without a toast.
            if (status.equals("200")) {
                activity.movieSessionManager.editor.putString("mobile", userName).commit();
            } else if (status.equals("300")) {
                activity.movieSessionManager.editor.putString("otp", activity.otp).commit();
            } else {
                return;
            }
            BaseActivity.showToast(activity, message);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
