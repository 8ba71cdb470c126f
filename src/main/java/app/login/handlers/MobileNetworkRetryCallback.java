/*
 * Answers the retry action of the no-network dialog on the mobile-number screen: with a connection
 * it only dismisses the dialog; without one it shows a centered Internetcheck toast and leaves the
 * dialog open.
 */
package app.login.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

public final class MobileNetworkRetryCallback implements NetworkDialog.RetryCallback {

    public final LoginMobileNumberActivity activity;

    public MobileNetworkRetryCallback(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (activity.isNetworkConnected()) {
            activity.loadingDialog.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
