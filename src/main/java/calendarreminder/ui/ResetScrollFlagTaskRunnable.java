/*
 * Sets clickGuard back to 0 on the activity reached through its CalendarRowHandler owner when run.
 */
package calendarreminder.ui;

public final class ResetScrollFlagTaskRunnable implements Runnable {
    public final CalendarRowHandler owner;

    public ResetScrollFlagTaskRunnable(CalendarRowHandler calendarRowHandler) {
        this.owner = calendarRowHandler;
    }

    @Override
    public final void run() {
        this.owner.activity.clickGuard = 0;
    }
}
