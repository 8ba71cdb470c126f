/*
 * Debounces taps on request-list items using the activity's selectedIndex, which the other
 * listeners also read and set. If the flag is 0, the tap raises it, builds a next-step URL from
 * the item id and the activity's credentials, shows a progress dialog and queues a
 * BrandNextStepRequest whose handlers get the activity. Every tap schedules the flag back to 0 one
 * second later.
 */
package com.almelor.onedios.myRequeste;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import app.request.adapter.RequestAdapter;

import app.request.NextStepResponseHandler;
import app.request.ActivityDismissErrorListener;
import app.request.BrandNextStepRequest;

import app.core3.GraphqlQueryBuilder;

import app.http.RequestQueueFactory;

import app.request.model.ActivityItem;

public final class PrimaryRequestCallback implements RequestAdapter.RequestSelectListener {

    public final RequestDetails_Activity activity;

    public PrimaryRequestCallback(RequestDetails_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ActivityItem item) {


        // A tap arriving while the flag is nonzero, including one raised by another listener,
        // sends nothing.
        if (activity.selectedIndex == 0) {
            activity.selectedIndex++;

            String nextStepUrl = item.itemId;
            if (nextStepUrl != null) {
                try {
                    String requestUrl = GraphqlQueryBuilder.buildNextStepUrl(nextStepUrl, activity.accessToken, activity.userId, activity.userMobile);
                    activity.showProgressDialog(activity);
                    BrandNextStepRequest request = new BrandNextStepRequest(
                            activity,
                            requestUrl,
                            new NextStepResponseHandler(activity),
                            new ActivityDismissErrorListener(activity)
                    );
                    RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs even when no request was sent, so an item with a null id still blocks taps for
        // one second.
        new Handler().postDelayed(() -> activity.selectedIndex = 0, 1000);

    }
}
