/*
 * Retry callback for the network dialog. When the activity reports a connection, it fetches the
 * order details again and dismisses the dialog held by filterHelper. When there is none, it shows
 * a centered Internetcheck toast and leaves the dialog open. An encoding failure during the fetch
 * is printed and then reported through errorReporter with the user id.
 */
package app.orderdetail.listeners;

import com.almelor.onedios.Product_OrderNewDetail.OrderNewdetail_Activity;
import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

public final class OrderDetailRetryListener implements NetworkDialog.RetryCallback {

	public final OrderNewdetail_Activity activity;

	public OrderDetailRetryListener(OrderNewdetail_Activity orderNewdetail_activity) {
		activity = orderNewdetail_activity;
	}

	@Override
	public final void onRetry() {
		if (activity.isNetworkConnected()) {
			try {
				activity.fetchOrderDetails();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				try {
					activity.errorReporter.report(e, activity.userId, "ProductFragment.java", "InternetDailog");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}

			// This still runs after a caught encoding failure, so the dialog closes even when no
			// fetch was sent.
			activity.filterHelper.dialog.dismiss();
		} else {
			BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
		}
	}
}
