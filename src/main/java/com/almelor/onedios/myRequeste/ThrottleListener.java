/*
 * Handles order-summary item clicks by raising the activity's shared selectedIndex flag and
 * clearing it 1.5 seconds later. During that window the request callbacks that check the flag send
 * nothing.
 */
package com.almelor.onedios.myRequeste;

import android.os.Handler;

import app.model2.SearchResult;

import app.adapters3.OrderSummaryAdapter2;

public final class ThrottleListener implements OrderSummaryAdapter2.OrderSummaryItemListener {

    public final RequestDetails_Activity activity;

    public ThrottleListener(RequestDetails_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(SearchResult item) {
        try {
            // Marks a click as in progress; the flag is cleared again after the delay
            if (activity.selectedIndex == 0)
                activity.selectedIndex++;
            // The reset is posted on each click, not only when this click raised the flag.
            new Handler().postDelayed(() -> activity.selectedIndex = 0, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
