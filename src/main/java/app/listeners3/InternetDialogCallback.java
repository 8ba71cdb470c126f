/*
 * Retry handler for the network dialog on RequestDetailsFragment. When connected, it builds the
 * user request detail URL from userId, orderNumber and destinationUrl, passes it to
 * fetchRequestDetail, and then dismisses the dialog. Without a connection, it only shows the
 * Internetcheck toast and leaves the dialog open so the user can press retry again.
 */
package app.listeners3;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

public final class InternetDialogCallback implements NetworkDialog.RetryCallback {

    public InternetDialogCallback(RequestDetailsFragment requestFragment) {
        this.requestFragment = requestFragment;
    }

    public final RequestDetailsFragment requestFragment;

    @Override
    public final void onRetry() {
        RequestDetailsFragment fragment = this.requestFragment;
        //check internet Connectivity
        if (fragment.isNetworkConnected()) {
            try {
                // Connectivity is checked a second time inside the try. The toast in its else
                // branch appears only if the connection drops between the two checks.
                if (fragment.isNetworkConnected()) {
                    String url = GraphqlQueryBuilder.buildUserRequestDetailUrl(
                            fragment.userId,
                            fragment.orderNumber,
                            fragment.destinationUrl
                    );
                    fragment.fetchRequestDetail(url);
                } else {
                    BaseFragment.showActivityToast(
                            fragment.getActivity(),
                            fragment.getString(R.string.Internetcheck)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building the URL or starting the fetch is logged through
                // helperClassAuthGraphql with userId.
                try {
                    fragment.helperClassAuthGraphql.logError(e, fragment.userId, "RequestDetailsFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
            // The dismiss sits after the catch, so on the connected branch it runs whether the
            // fetch call succeeded or threw.
            fragment.internetDialogHelper.dialog.dismiss();
        } else {
            BaseFragment.showActivityToast(fragment.getActivity(), fragment.getString(R.string.Internetcheck));
        }
    }
}
