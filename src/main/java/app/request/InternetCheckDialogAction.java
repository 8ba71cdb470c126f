/*
 * Retry action for the connectivity dialog on the request-details screen. Two checks must pass,
 * isNetworkConnected() and then isNetworkConnectedCached(), before the details are fetched again
 * with a URL built from accessToken, orderNumber and destinationUrl.
 */
package app.request;

import com.almelor.onedios.R;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

/**
 * Retry callback of the internet dialog that reloads the request details.
 */
public final class InternetCheckDialogAction implements NetworkDialog.RetryCallback {
        public final RequestDetails_Activity activity;

        public InternetCheckDialogAction(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onRetry() {
            // When this first check fails, the dialog stays open and a toast shows, so the user
            // can tap retry again.
            if (activity.isNetworkConnected()) {
                try {
                    if (activity.isNetworkConnectedCached()) {
                        activity.fetchRequestDetails(GraphqlQueryBuilder.buildUserRequestDetailUrl(activity.accessToken, activity.orderNumber, activity.destinationUrl));
                    } else {
                        BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        activity.errorHandler.logException(e, activity.accessToken, "RequestDetailsFragment.java", "InternetDailog");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                // Reached whenever the first check passed, even if the second check failed or the
                // fetch threw, so the dialog closes in all those cases.
                activity.connectivityHelper.dialog.dismiss();
            } else {
                BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
            }
        }
    }
