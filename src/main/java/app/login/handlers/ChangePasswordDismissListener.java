package app.login.handlers;

import com.almelor.onedios.userLogin.ChangePasswordActivity;

import app.http.Response;

public final class ChangePasswordDismissListener implements Response.ErrorListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordDismissListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        activity.dismiss();
    }
}
