package app.login.handlers;

import com.almelor.onedios.userLogin.LoginOtpActivity;

import networking.Response;

public final class OtpErrorListener implements Response.ErrorListener {

    public final LoginOtpActivity activity;

    public OtpErrorListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.dismiss();
    }
}
