/*
 * Retry callback for the network dialog. When the activity reports a connection, it resets
 * currentPage to 1, reloads the first products and dismisses the tap-to-retry dialog. Otherwise it
 * shows a centered internet-check toast and leaves the dialog open.
 */
package app.zalberen.cart;

import app.base.BaseActivity;
import app.core3.NetworkDialog;
import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

public final class RetryOnConnectivityAction implements NetworkDialog.RetryCallback {

    public final ZalbeRenProductsRowActivity activity;

    public RetryOnConnectivityAction(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        if (activity.isNetworkConnected()) {
            activity.currentPage = 1;
            activity.loadInitialProducts();
            activity.tapToRetryHelper.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
