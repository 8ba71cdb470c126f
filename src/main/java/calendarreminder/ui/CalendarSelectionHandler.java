/*
 * Pairs the calendar activity with a list to act as the CalendarEventsAdapter host;
 * ResetScrollFlagAltRunnable goes through its activity field to reset clickGuard to 0.
 */
package calendarreminder.ui;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.calendar.CalendarEventsAdapter;

import java.util.ArrayList;

public final class CalendarSelectionHandler implements CalendarEventsAdapter.EventsHost {
    public final CalendarWithReminder_Activity activity;
    public final ArrayList items;


    public CalendarSelectionHandler(CalendarWithReminder_Activity calendarWithReminderActivity, ArrayList arrayList) {
        this.activity = calendarWithReminderActivity;
        this.items = arrayList;

    }
}
