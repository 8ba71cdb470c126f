/*
 * Retry callback for the no-internet dialog on the notification details screen. When the cached
 * connectivity check passes, it calls readNotification2 and closes the dialog. Otherwise it leaves
 * the dialog up and shows the Internetcheck message in a centred toast.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.NotificationDetails_activity;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

public final class NotificationDialogCallback implements NetworkDialog.RetryCallback {
    public final NotificationDetails_activity activity;

    public NotificationDialogCallback(NotificationDetails_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        NotificationDetails_activity activity = this.activity;
        if (activity.isNetworkConnectedCached()) {
            try {
                activity.readNotification2();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The dialog closes even if readNotification2 threw, because that exception is only
            // printed.
            activity.noInternetHandler.dialog.dismiss();
            return;
        }
        BaseActivity.showCenteredToast(activity.getApplicationContext(), activity.getString(R.string.Internetcheck));
    }
}
