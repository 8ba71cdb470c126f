/*
 * Sets clickGuard back to 0 on the activity held by its CalendarDataBinder whenever this runnable
 * is run.
 */
package calendarreminder.ui;

public final class ResetScrollFlagDelayedRunnable implements Runnable {
    public final CalendarDataBinder owner;

    public ResetScrollFlagDelayedRunnable(CalendarDataBinder calendarDataBinder) {
        this.owner = calendarDataBinder;
    }

    @Override
    public final void run() {
        this.owner.activity.clickGuard = 0;
    }
}
