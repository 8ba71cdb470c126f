package app.login.handlers;

import com.almelor.onedios.userLogin.LoginRegistrationActivity;

import app.http.Response;

public final class RegistrationDismissListener implements Response.ErrorListener {


    public final LoginRegistrationActivity activity;

    public RegistrationDismissListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        activity.dismiss();
    }
}
