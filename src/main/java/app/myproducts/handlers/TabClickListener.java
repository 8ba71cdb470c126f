/*
 * Switches the product details screen between its sections when a tab is chosen. Each branch makes
 * one of infoLayout, actionLayout, historyLayout, purchaseLayout and offerLayout visible and sets
 * the other four to GONE. Only the position picks the section; the SearchResult must be non-null
 * but is not otherwise used.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.adapters3.TabAdapter;
import app.model2.SearchResult;

/**
 * Changes only the layouts of the activity it was built with.
 */
public final class TabClickListener implements TabAdapter.TabSelectListener {
    public final MyProductDetails_New_Activity activity;

    public TabClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(SearchResult searchResult, int position) {
        // getClass() works as a null check here: a null searchResult throws before any layout
        // changes.
        searchResult.getClass();
        MyProductDetails_New_Activity activity = this.activity;
        // After each call exactly one of the five layouts is visible. Position 0 shows info, 1
        // action, 2 history and 3 purchase.
        if (position == 0) {
            activity.infoLayout.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE lets the visible section take up the freed space.
            activity.offerLayout.setVisibility(View.GONE);
            activity.purchaseLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.actionLayout.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.actionLayout.setVisibility(View.VISIBLE);
            activity.offerLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.purchaseLayout.setVisibility(View.GONE);
            activity.infoLayout.setVisibility(View.GONE);
        } else if (position == 2) {
            activity.historyLayout.setVisibility(View.VISIBLE);
            activity.offerLayout.setVisibility(View.GONE);
            activity.actionLayout.setVisibility(View.GONE);
            activity.infoLayout.setVisibility(View.GONE);
            activity.purchaseLayout.setVisibility(View.GONE);
        } else if (position == 3) {
            activity.purchaseLayout.setVisibility(View.VISIBLE);
            activity.offerLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.actionLayout.setVisibility(View.GONE);
            activity.infoLayout.setVisibility(View.GONE);
        } else {
            activity.offerLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.GONE);
            activity.actionLayout.setVisibility(View.GONE);
            activity.infoLayout.setVisibility(View.GONE);
            activity.purchaseLayout.setVisibility(View.GONE);
        }
    }
}
