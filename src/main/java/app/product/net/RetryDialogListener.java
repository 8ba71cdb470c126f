/*
 * Retry button handler for the network dialog. If the live network check passes, it refetches the
 * filtered products and closes the dialog. Otherwise it shows a centered toast and leaves the
 * dialog open.
 */
package app.product.net;

import com.almelor.onedios.R;
import com.almelor.onedios.product.ProductsRowActivity;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

/**
 * Retry callback for the network dialog: reloads the products when online.
 */
public final class RetryDialogListener implements NetworkDialog.RetryCallback {

    public final ProductsRowActivity activity;

    public RetryDialogListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        ProductsRowActivity a = activity;
        // Calls isNetworkConnected, whereas the item listeners call isNetworkConnectedCached.
        if (a.isNetworkConnected()) {
            try {
                a.fetchFilteredProducts();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    a.errorReporter.report(e, a.customerId, "ProductFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            // Runs even when fetchFilteredProducts threw, because that exception is caught and
            // reported above.
            a.loadingHelper.dialog.dismiss();
        } else {
            BaseActivity.showCenteredToast(a, a.getString(R.string.Internetcheck));
        }
    }
}
