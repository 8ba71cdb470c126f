/*
 * Applies the same one-second tap debounce to additional-info items. If the activity's shared
 * selectedIndex is 0, the tap raises it and turns the item's urlParam, access token, user id and
 * mobile into a next-step URL. That URL is sent as a NextStepRequest behind a progress dialog.
 */
package com.almelor.onedios.myRequeste;

import android.os.Handler;

import app.request.adapter.AdditionalInfoAdapter;

import app.request.NextStepResponseListener;
import app.request.ActivityDismissListener;
import app.request.NextStepRequest;

import app.http.RequestQueueFactory;

import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

import recent.InfoItem;

public final class SecondaryRequestCallback implements AdditionalInfoAdapter.SelectionCallback {

    public final RequestDetails_Activity activity;

    public SecondaryRequestCallback(RequestDetails_Activity activity) {
        this.activity = activity;
    }

    public final void onResponse(InfoItem item) {

        if (activity.selectedIndex == 0) {
            activity.selectedIndex++;
            String itemId = item.urlParam;
            if (itemId != null) {
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(itemId, activity.accessToken, activity.userId, activity.userMobile);
                    activity.showProgressDialog(activity);
                    NextStepRequest request = new NextStepRequest(activity, url, new NextStepResponseListener(activity), new ActivityDismissListener(activity));
                    RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is only logged. The flag stays raised until the delayed
                    // reset, and no dialog appears because showProgressDialog comes after the URL
                    // build.
                    e.printStackTrace();
                }
            }
        }
        new Handler().postDelayed(() -> activity.selectedIndex = 0, 1000);
    }
}
