/*
 * Handles the apply tap on the filter screen. It turns the values picked for the current filter
 * key into an entry and passes the activity to FilterOptions.applyFilters, which builds the result
 * URL. It then empties the selection. A clickGuard counter shared with the clear tap blocks
 * further taps for 1.5 seconds.
 */
package com.almelor.onedios.filteroptions;

import android.os.Handler;
import android.view.View;

import com.almelor.onedios.R;

import app.base.BaseActivity;

public final class ApplyClickListener implements View.OnClickListener {
    public final FilterOptions options;

    public ApplyClickListener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        FilterOptions filterOptions = options;
        // Ignore repeated taps until the guard is reset below
        if (filterOptions.clickGuard == 0) {
            filterOptions.clickGuard++;
            if (filterOptions.isNetworkConnectedCached()) {
                filterOptions.filterValue = filterOptions.selectedValues.toString();
                filterOptions.filterValue = filterOptions.filterValue.replaceAll("\\[|\\]", "");
                BaseActivity.logDebug("val__", filterOptions.filterValue + "--" + filterOptions.filterType);
                // This overwrites the logged form above. It keeps the list brackets and adds a '~'
                // terminator, so [A, B] becomes "[A, B]~". applyFilters strips the brackets and
                // relies on the '~'.
                filterOptions.filterValue = filterOptions.selectedValues.toString() + "~";
                filterOptions.appliedEntries.add(filterOptions.filterKey + ":" + filterOptions.filterValue);
                filterOptions.action = "apply";
                FilterOptions.applyFilters(filterOptions);
                filterOptions.selectedValues.clear();
                filterOptions.selectedIndex = 0;
            } else {
                BaseActivity.showCenteredToast(filterOptions.getApplicationContext(), filterOptions.getString(R.string.Internetcheck));
            }
            // Handler() binds to the looper of the thread running onClick, so the reset runs on
            // that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    options.clickGuard = 0;
                }
            }, 1500);
        }
    }
}
