/*
 * Retry action for the network dialog on the global search screen. It first checks
 * isNetworkConnected, then isNetworkConnectedCached, and fetches search results built from userId
 * and searchParam only when both pass. If the first check fails, the dialog stays open with a
 * toast. If only the second fails, a toast is shown and the dialog is still dismissed. Any
 * exception from building or fetching is printed and sent to crashLogger before the dismissal.
 */
package app.search.listeners;

import com.almelor.onedios.R;
import com.almelor.onedios.Search.GlobalSearch_Activity;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

public final class RetryInternetListener implements NetworkDialog.RetryCallback {
    public final GlobalSearch_Activity activity;

    public RetryInternetListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        GlobalSearch_Activity activity = this.activity;
        if (activity.isNetworkConnected()) {
            try {
                if (activity.isNetworkConnectedCached()) {
                    activity.fetchSearchResults(GraphqlQueryBuilder.buildSearchResultsUrl(activity.userId, activity.searchParam));
                } else {
                    BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
                }

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    activity.crashLogger.logError(e, activity.userId, "RequestDetailsFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            // Runs after either inner branch and after a caught exception, so the dialog closes
            // whenever the first connectivity check passed.
            activity.connectionHelper.dialog.dismiss();

        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
