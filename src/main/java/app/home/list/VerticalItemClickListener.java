/*
 * Click handler that passes the item at a fixed position to VerticalTreeAdapter's listener,
 * reading the item from the list when tapped.
 */
package app.home.list;

import android.view.View;

public final class VerticalItemClickListener implements View.OnClickListener {
    private final VerticalTreeAdapter adapter;
    private final int position;

    VerticalItemClickListener(VerticalTreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onValue(adapter.items.get(position));
    }
}
