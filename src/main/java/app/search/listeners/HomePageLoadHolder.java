/*
 * Holds the home search activity for BrandAdapter's callback interface; ScrollResetRunnable uses
 * its activity field to reset the scroll position.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import app.search.adapter.BrandAdapter;

public final class HomePageLoadHolder implements BrandAdapter.BrandCallback {
    public final HomePageSearch_Activity activity;

    public HomePageLoadHolder(HomePageSearch_Activity activity) {
        this.activity = activity;
    }
}
