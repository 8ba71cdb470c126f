/*
 * Handles a tap on a whole event row. While the activity's click guard is zero, it raises the
 * guard and reads the row's urlParam from the data binder's item list. If that value is not empty,
 * it asks the activity to load the next step built from it with the user id, pincode and address
 * id. Every tap also posts a ResetScrollFlagDelayedRunnable two seconds later.
 */
package app.calendar;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;
import app.callbacks.CalendarItemCallback;
import app.model3.CartItem;
import calendarreminder.ui.CalendarDataBinder;
import calendarreminder.ui.ResetScrollFlagDelayedRunnable;

public final class UrlClickListener implements View.OnClickListener {
    public final app.calendar.EventAdapter mAdapter;
    public final int mPosition;

    public UrlClickListener(app.calendar.EventAdapter adapter, int position) {
        mAdapter = adapter;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        EventAdapter adapter = this.mAdapter;
        CalendarItemCallback host = adapter.host;
        ArrayList<CartItem> items = adapter.items;
        int position = this.mPosition;
        CalendarDataBinder dataBinder = (CalendarDataBinder) host;
        CalendarWithReminder_Activity activity = dataBinder.activity;
         if (activity.clickGuard == 0) {
            activity.clickGuard++;
            String urlParam = ((CartItem) dataBinder.items.get(position)).urlParam;
            Log.e("Url_param", urlParam);
            // Unlike the button listener, this check treats an empty string, not the text "null",
            // as no target; urlParam must be non-null.
            if (!urlParam.equals("")) {
                try {
                    activity.loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParam, activity.userId, activity.pincode, activity.addressId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        Runnable ob = new ResetScrollFlagDelayedRunnable(
                dataBinder);
        Handler handler = new Handler();
        handler.postDelayed(ob, 2000);
    }
}
