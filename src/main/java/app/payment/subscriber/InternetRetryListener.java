/*
 * Retry callback of the network dialog: when a connection is available it reloads the product
 * detail from the activity's destinationUrl and closes the dialog, otherwise it shows a toast and
 * leaves the dialog open.
 */
package app.payment.subscriber;

import com.almelor.onedios.R;
import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import couponcode.ui.AppUtils;

import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

public final class InternetRetryListener implements NetworkDialog.RetryCallback {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public InternetRetryListener(Subscriber_TransactionDetailPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        if (this.activity.isNetworkConnected()) {
            try {
                this.activity.loadProductDetail(this.activity.destinationUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    // Reporting can raise the same exception type, which is only printed.
                    this.activity.errorLogger.report(e, this.activity.userId, "ProductFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            // Reached even when loading threw, so the dialog closes after any connected retry.
            this.activity.networkDialog.dialog.dismiss();
            return;
        }
        AppUtils.showCenteredToast(this.activity, this.activity.getString(R.string.Internetcheck));
    }
}
