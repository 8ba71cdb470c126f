/*
 * On a failed login request, clears submitLock so PasswordSubmitTouchListener accepts another
 * submit, then dismisses the progress dialog.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener {

    public final LoginEnterPasswordActivity activity;

    public LoginErrorListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.submitLock = 0L;
        activity.dismiss();
    }
}
