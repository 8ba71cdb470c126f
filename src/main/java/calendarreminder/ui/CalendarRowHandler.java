/*
 * Pairs the calendar activity with a list to act as the OptionsAdapter host;
 * ResetScrollFlagTaskRunnable goes through its activity field to reset clickGuard.
 */
package calendarreminder.ui;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.calendar.OptionsAdapter;

import java.util.ArrayList;

public final class CalendarRowHandler implements OptionsAdapter.OptionsHost {
    public final CalendarWithReminder_Activity activity;
    public final ArrayList items;


    public CalendarRowHandler(CalendarWithReminder_Activity calendarWithReminderActivity, ArrayList arrayList) {
        this.activity = calendarWithReminderActivity;
        this.items = arrayList;

    }
}
