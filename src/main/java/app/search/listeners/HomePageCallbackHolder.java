/*
 * Holds the home search activity for HorizontalAdapter's callback interface;
 * ResetScrollStateRunnable and UrlUpdateRunnable reach the activity through its activity field.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import app.search.adapter.HorizontalAdapter;

public final class HomePageCallbackHolder implements HorizontalAdapter.HorizontalCallback {
    public final HomePageSearch_Activity activity;

    public HomePageCallbackHolder(HomePageSearch_Activity activity) {
        this.activity = activity;
    }
}
