/*
 * Loads the next calendar page when the grid is scrolled to its end. A drag arms userScrolling,
 * and each onScrolled stores the visible, total and first-visible counts on the activity. A
 * downward move with the last item in view disarms the flag. If loadNextPage is true, it then
 * advances calendarPageCount and loadCount, rebuilds searchUrl and calls loadCalendarEvents.
 * Clearing loadNextPage blocks more requests while it stays false.
 */
package calendarreminder.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarWithReminder_Activity activity;

    public CalendarScrollListener(CalendarWithReminder_Activity calendarWithReminderActivity) {
        this.activity = calendarWithReminderActivity;

    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only state 1, a touch drag, sets userScrolling; settling and idle states leave it as it
        // was.
        if (i == 1) {

            this.activity.userScrolling = Boolean.TRUE;

        }
    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {

        this.activity.scrollVisibleCount = this.activity.gridLayoutManager.getChildCount();
        this.activity.scrollTotalCount = this.activity.gridLayoutManager.getItemCount();
        this.activity.scrollFirstVisible = this.activity.gridLayoutManager.findFirstVisibleItemPosition();

        // Request the next page once a user scroll reaches the end of the list
        if (i2 > 1 && this.activity.userScrolling && this.activity.scrollVisibleCount + this.activity.scrollFirstVisible == this.activity.scrollTotalCount) {
            // The flag is disarmed first, so one drag gives one check; for example, 8 visible
            // starting at position 12 of 20 items gives 8 + 12 == 20.
            this.activity.userScrolling = Boolean.FALSE;

            BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.activity.scrollVisibleCount).append("---").append(this.activity.scrollTotalCount).append("---"), this.activity.scrollFirstVisible, "value__");
            if (this.activity.loadNextPage) {
                this.activity.userScrolling = Boolean.FALSE;

                this.activity.loadNextPage = false;
                // Coming from page 3, the next URL is destination followed by page=4;.
                this.activity.calendarPageCount = this.activity.calendarPageCount + 1;

                this.activity.loadCount++;
                try {


                    this.activity.searchUrl = this.activity.destination + "page=" + String.valueOf(this.activity.calendarPageCount) + ";";
                    Log.e("MainSearchUrl", this.activity.searchUrl);

                    this.activity.loadCalendarEvents(this.activity.searchUrl);
                } catch (UnsupportedEncodingException e) {
                    // Only printed; loadNextPage stays false and the page count stays advanced, so
                    // scrolling will not request that page again.
                    e.printStackTrace();
                }
            }
        }
    }
}
