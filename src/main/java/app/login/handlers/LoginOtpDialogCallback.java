/*
 * Retry callback for the network dialog on the login OTP screen. If the device is connected again
 * it dismisses the dialog held by networkChecker; otherwise it shows a centred toast and leaves
 * the dialog open.
 */
package app.login.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginOtpActivity;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

public final class LoginOtpDialogCallback implements NetworkDialog.RetryCallback {

    public final LoginOtpActivity activity;

    public LoginOtpDialogCallback(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        boolean connected = activity.isNetworkConnected();
        LoginOtpActivity activity = this.activity;

        if (connected) {
            activity.networkChecker.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
