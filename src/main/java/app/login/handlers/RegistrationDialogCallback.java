/*
 * Retry callback for the registration screen's network dialog. When the device reports a
 * connection it dismisses the dialog held by registerRequest; otherwise it shows a centred toast
 * and keeps the dialog.
 */
package app.login.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

public final class RegistrationDialogCallback implements NetworkDialog.RetryCallback {


    public final LoginRegistrationActivity activity;

    public RegistrationDialogCallback(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        boolean isConnected = activity.isNetworkConnected();
        LoginRegistrationActivity activity = this.activity;

        if (isConnected) {
            activity.registerRequest.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
