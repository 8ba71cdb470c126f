/*
 * Retries the password login from the network dialog's retry action. If the device is connected,
 * it rebuilds the login URL from the activity's stored username, password and device info and
 * queues the same GraphQL request as a normal submit; otherwise it only shows a toast.
 */
package app.login.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.GraphqlPostRequest;
import app.http.RequestQueueFactory;

public final class PasswordNetworkRetryCallback implements NetworkDialog.RetryCallback {

    public final LoginEnterPasswordActivity activity;

    public PasswordNetworkRetryCallback(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (activity.isNetworkConnected()) {
            String url = GraphqlQueryBuilder.buildLoginUrl(activity.userName, activity.token, activity.encodedDeviceInfo);
            activity.showProgressDialog(activity);
            GraphqlPostRequest request = new GraphqlPostRequest(url, new LoginResponseListener(activity), new LoginErrorListener(activity));
            RequestQueueFactory.newRequestQueue(activity).add(request);
            // The dialog is dismissed right after queuing; the result reaches the activity later
            // through the response and error listeners.
            activity.loadingDialog.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
