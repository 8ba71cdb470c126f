/*
 * Handles the clear tap on the filter screen. It points the screen back at the base URL from the
 * last filter response, empties the first-filter-key list, selects the Brands filter again and
 * reloads the filter list. It is throttled by the same clickGuard counter as the apply tap.
 */
package com.almelor.onedios.filteroptions;

import android.os.Handler;
import android.view.View;

import com.almelor.onedios.R;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;

public final class ClearClickListener implements View.OnClickListener {
    public final FilterOptions options;

    public ClearClickListener(FilterOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        FilterOptions filterOptions = options;
        // Ignore repeated taps until the guard is reset below
        if (filterOptions.clickGuard == 0) {
            filterOptions.clickGuard++;
            if (filterOptions.isNetworkConnectedCached()) {
                // Brands is also the starting filter, so after the reload the left list and the
                // checkbox list reopen on it.
                filterOptions.leftSelectedName = "Brands";
                filterOptions.targetFilterKey = "Brands";
                filterOptions.url = filterOptions.mainUrl;
                filterOptions.fFilterKeys.clear();
                try {
                    filterOptions.fetchFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        filterOptions.errorReporter.logError(e, filterOptions.userId, "FilterOptions.java", "filteroption_clearTv.onClick");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            } else {
                BaseActivity.showCenteredToast(filterOptions.getApplicationContext(), filterOptions.getString(R.string.Internetcheck));
            }
        }
        // This is posted on every tap, including taps the guard ignored, and each run sets the
        // guard back to 0.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                options.clickGuard = 0;
            }
        }, 1500);
    }
}
