/*
 * Handles taps in the "MyproductDetailFragment" tab style. It reports the item and index to the
 * adapter's listener, then stores the index as selectedIndex and calls notifyDataSetChanged so
 * every row rebinds with the new highlight. selectionMode is left alone, since that style never
 * reads it.
 */
package app.adapters3;

import android.view.View;

import java.util.ArrayList;

import app.model2.SearchResult;

public final class TabChangeClick implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;

    public TabChangeClick(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TabAdapter.TabSelectListener listener = adapter.listener;
        ArrayList<SearchResult> list = adapter.items;
        int pos = position;

        // The listener runs before selectedIndex changes, so during onSelect the adapter still
        // reports the previous selection.
        listener.onSelect(list.get(pos), pos);

        adapter.selectedIndex = pos;
        adapter.notifyDataSetChanged();
    }
}
