/*
 * Handles a failed mobile-number check by resetting the activity's retryCount to zero and
 * dismissing its progress dialog; the error itself is never inspected.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CheckMobileErrorListener implements Response.ErrorListener {

    public final LoginMobileNumberActivity activity;

    public CheckMobileErrorListener(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.retryCount = 0;
        activity.dismiss();
    }
}
