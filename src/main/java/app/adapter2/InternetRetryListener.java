/*
 * Retry action for the network dialog. When the activity reports a connection, it refetches the
 * current destination and closes the loading dialog; otherwise it shows the Internetcheck toast
 * and leaves the dialog open.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

public final class InternetRetryListener implements NetworkDialog.RetryCallback {
    public final ModelNew_Activity activity;

    public InternetRetryListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (this.activity.isNetworkConnected()) {
            try {
                // Refetches using destinationUrl, which the selection listeners in this package
                // set; an encoding failure is printed and passed to crashLogger.
                this.activity.fetchModelNew(this.activity.destinationUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    this.activity.crashLogger.logError(e, this.activity.userId, "ProductFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            // Runs even when the fetch threw, so the dialog also closes after a failed attempt.
            this.activity.loadingHelper.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(this.activity, this.activity.getString(R.string.Internetcheck));
        }
    }
}
