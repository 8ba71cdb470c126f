package app.listeners3;

import android.content.DialogInterface;

import com.almelor.onedios.R;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;

/**
 * A dialog button handler that sends the cart remove request for the row code CardItemListener
 * stored in summaryText. The URL is built from customerId and that code. When offline, it shows
 * the internet dialog and a toast instead. It does not reset itemCount or requestCount.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {

    public final CartFragment owner;

    public RetryDialogListener(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        if (this.owner.isNetworkConnected()) {
            String url = GraphqlQueryBuilder
                    .buildCartRemoveUrl(this.owner.customerId,this.owner.summaryText);
            CartFragment.requestCart(this.owner, url);
        } else {
            this.owner.cartRefresher.showInternetDialog();
            BaseFragment.showFragmentToast(this.owner.getActivity(), this.owner.getString(R.string.Internetcheck));
        }
    }
}
