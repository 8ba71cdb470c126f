/*
 * Starts a search when an item in the main recent-search list is tapped. The item's urlParam, with
 * the activity's userId, pincode and addressId, goes through buildNextStepUrl to performSearch.
 * Only a tap seen while the shared clickGuard is 0 acts and sets it to 1; each tap posts a reset
 * to 0 after 1000 ms.
 */
package com.almelor.onedios.Search;

import android.os.Handler;

import app.search.adapter.RecentSearchAdapter;
import app.core3.GraphqlQueryBuilder;
import recent.InfoItem;

import java.io.UnsupportedEncodingException;

public final class RecentSearchClickListener implements RecentSearchAdapter.RecentSearchCallback {


    public final GlobalSearch_Activity activity;

    public RecentSearchClickListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    public final void onRecentSearchClicked(InfoItem info) {
        int i = activity.clickGuard;
        if (i == 0) {
            i++;
            // Because the guard is shared, this tap also blocks the search button, the keyboard
            // action and the other recent lists until the reset runs.
            activity.clickGuard = i;

            try {
                GlobalSearch_Activity.performSearch(activity, GraphqlQueryBuilder.buildNextStepUrl(info.urlParam, activity.userId, activity.pincode, activity.addressId));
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
