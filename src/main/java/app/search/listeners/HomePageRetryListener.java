/*
 * Retry action for the network dialog on the home search screen. If still offline it shows a
 * centred toast and leaves the dialog open. Otherwise it reruns searchProducts with the current
 * searchKey and closes the dialog. An encoding failure is printed and reported, and the dialog is
 * still dismissed.
 */
package app.search.listeners;

import com.almelor.onedios.R;
import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

public final class HomePageRetryListener implements NetworkDialog.RetryCallback {
    public final HomePageSearch_Activity activity;

    public HomePageRetryListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        HomePageSearch_Activity activity = this.activity;
        if (!activity.isNetworkConnected()) {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
            return;
        }
        try {
            activity.searchProducts(activity.searchKey);
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            try {
                activity.errorReporter.logError(e2, activity.userId, "ProductFragment.java", "InternetDailog");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Reached both after a successful search call and after a caught encoding failure.
        activity.dialogHelper.dialog.dismiss();
    }
}
