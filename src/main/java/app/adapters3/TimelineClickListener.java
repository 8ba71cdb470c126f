/*
 * Click handler that TimelineAdapter builds for each bound row. It reports the item at its stored
 * position to the listener, then moves selectedPosition there and rebinds all rows, so the old
 * highlight clears and the new one appears.
 */
package app.adapters3;

import android.view.View;

public final class TimelineClickListener implements View.OnClickListener {
    private final TimelineAdapter adapter;
    private final int position;

    public TimelineClickListener(TimelineAdapter timelineAdapter, int position) 
    {
        this.adapter = timelineAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) 
    {
        this.adapter.listener.onDateSelected(this.adapter.items.get(this.position));
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
