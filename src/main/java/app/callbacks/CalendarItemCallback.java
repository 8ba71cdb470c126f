package app.callbacks;

/** Marks the calendar event-list host (calendarreminder.ui.CalendarDataBinder). */
public interface CalendarItemCallback {
}
