/*
 * Loads further calendar pages as the user scrolls the grid down. A drag sets paginationScrolling,
 * and every onScrolled refreshes pageVisibleCount, pageTotalCount and pageFirstVisible. When the
 * last item is in view after a downward move of more than 1 pixel, it clears the flag and, if
 * pageLoadEnabled is true, advances the page and loads the new searchUrl. pageLoadEnabled is set
 * false here, so no further page loads while it stays false.
 */
package calendarreminder.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class CalendarPaginationScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarWithReminder_Activity activity;

    public CalendarPaginationScrollListener(CalendarWithReminder_Activity calendarWithReminderActivity) {
        this.activity = calendarWithReminderActivity;

    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 1 is SCROLL_STATE_DRAGGING, so only a touch drag arms the request.
        if (i == 1) {

            this.activity.paginationScrolling = Boolean.TRUE;

        }
    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {

        this.activity.pageVisibleCount = this.activity.gridLayoutManager.getChildCount();
        this.activity.pageTotalCount = this.activity.gridLayoutManager.getItemCount();
        this.activity.pageFirstVisible = this.activity.gridLayoutManager.findFirstVisibleItemPosition();

        // Request the next page once a user scroll reaches the end of the list
        if (i2 > 1 && this.activity.paginationScrolling && this.activity.pageVisibleCount + this.activity.pageFirstVisible == this.activity.pageTotalCount) {
            // With 10 items visible from position 40 of 50, 10 + 40 == 50 reaches this line;
            // clearing the flag stops later scroll events of the same gesture from firing again.
            this.activity.paginationScrolling = Boolean.FALSE;

            BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.activity.pageVisibleCount).append("---").append(this.activity.pageTotalCount).append("---"), this.activity.pageFirstVisible, "value__");
            if (this.activity.pageLoadEnabled) {
                this.activity.paginationScrolling = Boolean.FALSE;

                this.activity.pageLoadEnabled = false;
                // The page number goes up before the URL is built, so coming from page 1 the
                // request asks for page=2.
                this.activity.calendarPageCount = this.activity.calendarPageCount + 1;

                this.activity.loadCount++;
                try {


                    // searchUrl is stored on the activity, so the network retry listener reloads
                    // this same page.
                    this.activity.searchUrl = this.activity.destination + "page=" + String.valueOf(this.activity.calendarPageCount) + ";";
                    Log.e("MainSearchUrl", this.activity.searchUrl);

                    this.activity.loadCalendarEvents(this.activity.searchUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
