/*
 * Starts a search from a tapped item in the recent_search_h list. The item's urlParam is passed to
 * buildNextStepUrl together with the activity's userId, pincode and addressId, and the result goes
 * to performSearch. The activity's shared clickGuard lets only a tap seen at 0 through, sets it to
 * 1, and every tap posts a reset to 0 after 1000 ms.
 */
package com.almelor.onedios.Search;

import android.os.Handler;

import app.search.adapter.RecentHorizontalAdapter;
import app.core3.GraphqlQueryBuilder;
import recent.InfoItem;

import java.io.UnsupportedEncodingException;

public final class RecentSearchHClickListener implements RecentHorizontalAdapter.RecentHorizontalCallback {

    public final GlobalSearch_Activity activity;

    public RecentSearchHClickListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    public final void onRecentSearchHClicked(InfoItem infoItem) {
        int i = activity.clickGuard;
        if (i == 0) {
            i++;
            activity.clickGuard = i;

            try {
                GlobalSearch_Activity.performSearch(activity, GraphqlQueryBuilder.buildNextStepUrl(infoItem.urlParam, activity.userId, activity.pincode, activity.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.clickGuard = 0;
            }
        }, 1000);
    }
}
