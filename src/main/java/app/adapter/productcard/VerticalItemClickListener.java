/*
 * Click handler that VerticalListAdapter creates for each card. It reads the item at the stored
 * position only when clicked, so the list's contents at that moment decide what is passed to the
 * listener.
 */
package app.adapter.productcard;

import android.view.View;

public final class VerticalItemClickListener implements View.OnClickListener {

    public final VerticalListAdapter adapter;
    public final int position;

    public VerticalItemClickListener(VerticalListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onValueChanged(adapter.items.get(position));
    }
}
