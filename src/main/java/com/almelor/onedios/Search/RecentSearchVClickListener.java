/*
 * Starts a search from a tapped item in the recent_search_v list. It builds the URL with
 * buildNextStepUrl from the item's urlParam and the activity's userId, pincode and addressId, then
 * hands it to performSearch. Repeated taps are held off by the activity's shared clickGuard: a tap
 * at 0 acts and sets it to 1, and a reset to 0 is posted 1000 ms after every tap.
 */
package com.almelor.onedios.Search;

import android.os.Handler;

import app.search.adapter.RecentVerticalAdapter;
import app.core3.GraphqlQueryBuilder;
import recent.InfoItem;

import java.io.UnsupportedEncodingException;

public final class RecentSearchVClickListener implements RecentVerticalAdapter.RecentVerticalCallback {

    public final GlobalSearch_Activity activity;

    public RecentSearchVClickListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    public final void onRecentSearchVClicked(InfoItem infoItems) {
        int clickCode = activity.clickGuard;
        if (clickCode == 0) {
            clickCode++;
            activity.clickGuard = clickCode;

            try {
                GlobalSearch_Activity.performSearch(activity, GraphqlQueryBuilder.buildNextStepUrl(infoItems.urlParam, activity.userId, activity.pincode, activity.addressId));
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
