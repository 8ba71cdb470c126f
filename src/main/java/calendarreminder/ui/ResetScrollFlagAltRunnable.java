/*
 * Sets clickGuard on the CalendarSelectionHandler's activity back to 0 when run, going through the
 * handler only to reach that activity.
 */
package calendarreminder.ui;

public final class ResetScrollFlagAltRunnable implements Runnable {
    public final CalendarSelectionHandler owner;

    public ResetScrollFlagAltRunnable(CalendarSelectionHandler calendarSelectionHandler) {
        this.owner = calendarSelectionHandler;
    }

    @Override
    public final void run() {
        this.owner.activity.clickGuard = 0;
    }
}
