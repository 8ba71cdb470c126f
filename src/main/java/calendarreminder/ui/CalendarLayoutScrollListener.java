/*
 * On a scroll event whose horizontal and vertical deltas are equal, it smooth-scrolls the
 * activity's tabRv back to its first item and sets tabScrollState to 1. That value blocks any
 * further jump while it stays 1.
 */
package calendarreminder.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

public final class CalendarLayoutScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarWithReminder_Activity activity;

    public CalendarLayoutScrollListener(CalendarWithReminder_Activity calendarWithReminderActivity) {
        this.activity = calendarWithReminderActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.activity.tabRv.getLayoutManager();
        CalendarWithReminder_Activity calendarWithReminderActivity = this.activity;
        // Equal dx and dy trigger the jump, including the 0,0 call that RecyclerView makes after a
        // layout pass.
        if (calendarWithReminderActivity.tabScrollState != 1 && i == i2) {
            calendarWithReminderActivity.tabRv.smoothScrollToPosition(0);
            this.activity.tabScrollState = 1;
        }
    }
}
