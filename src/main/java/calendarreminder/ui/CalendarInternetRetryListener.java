/*
 * Retry callback for the network dialog. When the activity reports a connection, it reloads
 * calendar events from the activity's current searchUrl and closes the dialog. Otherwise it shows
 * a centered toast and leaves the dialog open for another try.
 */
package calendarreminder.ui;

import com.almelor.onedios.R;
import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import app.base.BaseActivity;
import app.core3.NetworkDialog;

import java.io.UnsupportedEncodingException;

public final class CalendarInternetRetryListener implements NetworkDialog.RetryCallback {
    public final CalendarWithReminder_Activity activity;

    public CalendarInternetRetryListener(CalendarWithReminder_Activity calendarWithReminderActivity) {
        this.activity = calendarWithReminderActivity;
    }

    @Override
    public final void onRetry() {
        if (this.activity.isNetworkConnected()) {
            try {
                this.activity.loadCalendarEvents(this.activity.searchUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    // An encoding failure while building the request is printed and passed to the
                    // activity's error reporter, whose own report call can throw the same
                    // exception type.
                    this.activity.errorReporter.report(e, this.activity.userId, "ProductFragment.java", "InternetDailog");


                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
            // Runs even when the reload threw, because the catch falls through to this line.
            this.activity.clickListener.dialog.dismiss();
            return;
        }
        BaseActivity.showCenteredToast(this.activity, this.activity.getString(R.string.Internetcheck));
    }
}
