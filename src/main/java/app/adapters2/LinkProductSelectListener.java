/*
 * Click handler for one LinkProductAdapter row. It stores the row position as selectedPosition,
 * reports that position to the adapter's listener, then redraws every row.
 */
package app.adapters2;

import android.view.View;

// Selection position update triggers callback
public final class LinkProductSelectListener implements View.OnClickListener {
    public final LinkProductAdapter outer;
    public final int position;

    public LinkProductSelectListener(LinkProductAdapter linkProductAdapter, int position) {
        this.outer = linkProductAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LinkProductAdapter linkProductAdapter = this.outer;
        int i = this.position;
        // Set before the callback, so the listener can already read the new selection from the
        // adapter.
        linkProductAdapter.selectedPosition = i;
        linkProductAdapter.listener.onItemSelected(i);
        this.outer.notifyDataSetChanged();
    }
}
