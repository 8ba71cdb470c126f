/*
 * Row tap handler for FilterAdapter. It reports the tapped position to selectListener first, then
 * makes that row the selected one and redraws every row so the highlight moves.
 */
package app.adapters2;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, int i) {
        this.adapter = filterAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectListener.onFilterSelected(this.position);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
