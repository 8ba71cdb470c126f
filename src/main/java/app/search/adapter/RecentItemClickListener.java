/*
 * Handles a tap on a recent-search row by storing its position as selected, passing the item
 * captured at bind time to the activity callback, and rebinding every row.
 */
package app.search.adapter;

import android.view.View;

import recent.InfoItem;

public final class RecentItemClickListener implements View.OnClickListener {
    public final RecentSearchAdapter adapter;
    public final int position;
    public final InfoItem item;

    public RecentItemClickListener(RecentSearchAdapter adapter, int position, InfoItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int pos = position;
        adapter.selectedPosition = pos;
        RecentSearchAdapter.RecentSearchCallback callback = adapter.callback;
        ((com.almelor.onedios.Search.RecentSearchClickListener) callback).onRecentSearchClicked(item);
        // The rebind makes onBindViewHolder match the new selectedPosition and report the item
        // again.
        adapter.notifyDataSetChanged();
    }
}
