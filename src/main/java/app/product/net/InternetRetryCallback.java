/*
 * Retry action for the no-internet dialog. When the fragment reports a connection, it reloads the
 * filtered product list and dismisses the dialog held by noInternetHandler. Without a connection
 * it leaves the dialog open and shows the Internetcheck string as a centered toast.
 */
package app.product.net;

import com.almelor.onedios.R;
import com.almelor.onedios.product.ProductsFragment;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

public final class InternetRetryCallback implements NetworkDialog.RetryCallback {
    public final ProductsFragment fragment;

    public InternetRetryCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if (this.fragment.isNetworkConnected()) {
            try {
                this.fragment.loadFilteredProducts();
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
                try {
                    this.fragment.errorHandler.report(unsupportedEncodingException, this.fragment.userToken, "ProductFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                }
            }
            // The dialog is dismissed even when loadFilteredProducts threw
            // UnsupportedEncodingException, because that exception is only logged and reported.
            this.fragment.noInternetHandler.dialog.dismiss();
            return;
        }
        BaseActivity.showCenteredToast(this.fragment, this.fragment.getString(R.string.Internetcheck));
    }
}
