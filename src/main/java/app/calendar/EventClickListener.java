/*
 * Handles a tap on a calendar tab entry. While the activity's click guard is zero, it raises the
 * guard, marks the tapped entry as the only selected one, refreshes the activity's tab adapter and
 * shows the product list that belongs to that tab. Every tap then posts a
 * ResetScrollFlagAltRunnable 1500 ms later and redraws the tab list.
 */
package app.calendar;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import java.util.ArrayList;

import app.model3.Selection;
import calendarreminder.ui.CalendarSelectionHandler;
import calendarreminder.ui.ResetScrollFlagAltRunnable;

public final class EventClickListener implements View.OnClickListener {
    public final app.calendar.CalendarEventsAdapter mAdapter;
    public final int mPosition;

    public EventClickListener(app.calendar.CalendarEventsAdapter adapter, int position) {
        this.mAdapter = adapter;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        CalendarEventsAdapter adapter = this.mAdapter;
        CalendarEventsAdapter.EventsHost host = adapter.host;
        ArrayList<Selection> items = adapter.items;
        int position = this.mPosition;
        Selection item = items.get(position);
        // host is typed only as EventsHost; the cast holds because CalendarEventsAdapter's
        // constructor takes a CalendarSelectionHandler.
        CalendarSelectionHandler selectionHandler = (CalendarSelectionHandler) host;
        CalendarWithReminder_Activity activity = selectionHandler.activity;
        if (activity.clickGuard == 0) {
            activity.clickGuard++;
            long miLastClick = 0;
            if (SystemClock.elapsedRealtime() - miLastClick < 1000){
                adapter.notifyDataSetChanged();
                return;
            }
            // Mark only the clicked entry as selected
            int i = 0;
            while (true) {
                ArrayList<Selection> items1 = selectionHandler.items;
                if (i >= items1.size()) break;
                // A tap at position 2 among four entries leaves the values "0", "0", "1", "0", and
                // the adapter then draws one highlighted entry.
                items1.get(i).value = (i == position) ? "1" : "0";
                i++;
            }
            activity.tabAdapter.notifyDataSetChanged();
            // headerItems is read at the same position, so it must list tabs in the same order as
            // the selection list.
            activity.setProductsList(activity.headerItems.get(position).items);
        }
        Runnable ob = new ResetScrollFlagAltRunnable(selectionHandler);
        Handler handler = new Handler();
        handler.postDelayed(ob, 1500);
        adapter.notifyDataSetChanged();

    }
}
