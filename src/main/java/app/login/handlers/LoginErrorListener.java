package app.login.handlers;

import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import networking.Response;

public final class LoginErrorListener implements Response.ErrorListener {

    public final LoginEnterPasswordActivity activity;

    public LoginErrorListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.submitLock = 0L;
        activity.dismiss();
    }
}
