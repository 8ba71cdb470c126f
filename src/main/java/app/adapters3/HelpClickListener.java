/*
 * Handles a tap on a non-banner help row. It points the adapter's bannerUrls at that row's tags,
 * then reports the row and its zipCode to HelpListener.
 */
package app.adapters3;

import android.view.View;

import app.model2.SearchResult;

public final class HelpClickListener implements View.OnClickListener {

    public final HelpAdapter adapter;
    public final int position;
    public final SearchResult item;

    public HelpClickListener(HelpAdapter adapter, int position, SearchResult item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.bannerUrls = adapter.items.get(position).tags;
        adapter.listener.onItemAction(adapter.items.get(position), item.zipCode);
    }
}
