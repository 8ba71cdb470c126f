/*
 * Handles a tap on a reply row's file view. It reports the item at the position captured at bind
 * time to HelpListener, with an empty string as the second argument.
 */
package app.adapters3;

import android.view.View;

import app.model2.SearchResult;

public final class ItemClickListener implements View.OnClickListener {

    public final HelpAdapter adapter;
    public final int position;

    public ItemClickListener(HelpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SearchResult item = adapter.items.get(position);
        adapter.listener.onItemAction(item, "");
    }
}
