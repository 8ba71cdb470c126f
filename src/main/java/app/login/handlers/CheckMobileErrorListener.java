package app.login.handlers;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import networking.Response;

public final class CheckMobileErrorListener implements Response.ErrorListener {

    public final LoginMobileNumberActivity activity;

    public CheckMobileErrorListener(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.retryCount = 0;
        activity.dismiss();
    }
}
