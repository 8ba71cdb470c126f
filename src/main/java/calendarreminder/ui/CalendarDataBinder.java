/*
 * Pairs the calendar activity with a list to act as a CalendarItemCallback;
 * ResetScrollFlagRunnable and ResetScrollFlagDelayedRunnable reach the activity's clickGuard
 * through its activity field.
 */
package calendarreminder.ui;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.callbacks.CalendarItemCallback;

import java.util.ArrayList;

public final class CalendarDataBinder implements CalendarItemCallback {
    public final CalendarWithReminder_Activity activity;
    public final ArrayList items;


    public CalendarDataBinder(CalendarWithReminder_Activity calendarWithReminderActivity, ArrayList arrayList) {
        this.activity = calendarWithReminderActivity;
        this.items = arrayList;

    }
}
