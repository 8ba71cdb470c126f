/*
 * On a failed OTP check request, only dismisses the activity's progress dialog; the error is
 * ignored and no message is shown.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.LoginOtpActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OtpErrorListener implements Response.ErrorListener {

    public final LoginOtpActivity activity;

    public OtpErrorListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
