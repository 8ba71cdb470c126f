/*
 * Clears the search activity's filter keys, filter values, sort keys, tags and filter names,
 * returns RESULT_OK to the caller and finishes the activity. It uses the same guard as the other
 * search listeners: work runs only while scrollPosition is 0, the field is incremented first, and
 * each tap posts a reset to 0 after 1500 ms. Repeated taps inside that window therefore clear and
 * finish only once.
 */
package com.almelor.onedios.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

public final class ClearFiltersClickListener implements View.OnClickListener {

    public final HomePageSearch_Activity activity;

    public ClearFiltersClickListener(HomePageSearch_Activity homePageSearch_activity) {
        this.activity = homePageSearch_activity;
    }

    @Override
    public void onClick(View v) {
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            homePageSearch_Activity.filterKeys.clear();
            homePageSearch_Activity.filterValues.clear();
            homePageSearch_Activity.sortKeys.clear();
            homePageSearch_Activity.tagList.clear();
            homePageSearch_Activity.filterNames.clear();
            // The extras carry fixed literal strings, not the cleared values. The result is set
            // before the activity finishes.
            Intent intent = new Intent();
            intent.putExtra("filters111", "filters");
            intent.putExtra("url1111", "url");
            intent.putExtra("qq", "filter_count");
            homePageSearch_Activity.setResult(Activity.RESULT_OK, intent);
            homePageSearch_Activity.finish();
        }
        new Handler().postDelayed(new Runnable() { public final void run() {
            activity.scrollPosition = 0;

        }
        }, 1500);
    }
}
