/*
 * Handles taps in the "RequestResistration" tab style. It reports the item and index to the
 * listener, stores the index as selectedIndex, and sets selectionMode to 1 so later binds ignore
 * each item's city flag. It then redraws all rows with notifyDataSetChanged.
 */
package app.adapters3;

import android.view.View;

import java.util.ArrayList;

import app.model2.SearchResult;

public final class TabItemClick implements View.OnClickListener{
    public final TabAdapter adapter;
    public final int position;

    public TabItemClick(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TabAdapter.TabSelectListener listener = adapter.listener;
        ArrayList<SearchResult> list = adapter.items;
        int pos = position;

        // onSelect sees the adapter before selectedIndex and selectionMode are updated.
        listener.onSelect(list.get(pos), pos);

        adapter.selectedIndex = pos;
        adapter.selectionMode = 1; // For "RequestResistration" type
        adapter.notifyDataSetChanged();

    }
}
