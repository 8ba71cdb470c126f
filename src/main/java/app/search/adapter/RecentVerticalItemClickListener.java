/*
 * Handles a tap on a vertical recent-search card by storing its position as selected, passing the
 * item captured at bind time to the activity callback, and rebinding every row.
 */
package app.search.adapter;

import android.view.View;

import recent.InfoItem;

public final class RecentVerticalItemClickListener implements View.OnClickListener {
    public final RecentVerticalAdapter adapter;
    public final int position;
    public final InfoItem item;

    public RecentVerticalItemClickListener(RecentVerticalAdapter adapter, int position, InfoItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int pos = position;
        adapter.selectedPosition = pos;
        RecentVerticalAdapter.RecentVerticalCallback callback = adapter.callback;
        ((com.almelor.onedios.Search.RecentSearchVClickListener) callback).onRecentSearchVClicked(item);
        // The rebind makes onBindViewHolder see the new selectedPosition and report the same item
        // a second time.
        adapter.notifyDataSetChanged();
    }
}
