/*
 * Retry action for the network dialog on the address screen. With a connection it reloads the
 * initial data and closes the network dialog; without one it shows the no-internet toast and
 * leaves the dialog open so the user can try again.
 */
package app.listeners;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

public final class ConsumerAddressRetryCallback implements NetworkDialog.RetryCallback {
    public final ConsumerAddressActivity activity;

    public ConsumerAddressRetryCallback(ConsumerAddressActivity consumerAddressActivity) {
        this.activity = consumerAddressActivity;
    }

    @Override
    public final void onRetry() {
        if (this.activity.isNetworkConnectedCached()) {
            this.activity.loadInitialData();
            this.activity.networkDialog.dialog.dismiss();
            return;
        }
        BaseActivity.showCenteredToast(this.activity.getApplicationContext(), this.activity.getString(R.string.Internetcheck));
    }
}
