/*
 * Handles a tap on one of the calendar's option buttons and acts on the Details row at the tapped
 * position. Its third field picks the action and its second field supplies the parameter. While
 * the activity's click guard is zero, it raises the guard and refreshes the tab adapter. It then
 * reloads the calendar events, opens the next step, or does nothing. Every tap then posts a
 * ResetScrollFlagTaskRunnable after 1500 ms and redraws the option list.
 */
package app.calendar;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;
import app.model3.Details;
import calendarreminder.ui.CalendarRowHandler;
import calendarreminder.ui.ResetScrollFlagTaskRunnable;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter mAdapter;
    public final int mPosition;

    public OptionClickListener(OptionsAdapter adapter, int position) {
        this.mAdapter = adapter;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        OptionsAdapter adapter = this.mAdapter;
        OptionsAdapter.OptionsHost host = adapter.host;
        ArrayList<Details> items = adapter.items;
        int position = this.mPosition;
        Details item = items.get(position);
        String thirdParam;
        // The cast holds because OptionsAdapter's constructor takes its host as a
        // CalendarRowHandler.
        CalendarRowHandler rowHandler = (CalendarRowHandler) host;
        CalendarWithReminder_Activity activity = rowHandler.activity;
         if (activity.clickGuard == 0) {
             activity.clickGuard++;
             long mLastClickTime = 0;
             if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                 adapter.notifyDataSetChanged();
                 return;
             }
             activity.tabAdapter.notifyDataSetChanged();
             ArrayList<Details> itemsc = rowHandler.items;
             String url_param = itemsc.get(position).second;
             thirdParam = itemsc.get(position).third;

             // thirdParam must be non-null; any value other than "refresh" or "yes", including
             // "no", leads to no action.
             if (thirdParam.equals("refresh")) {

                 // The header list is emptied before the reload starts, so nothing from the old
                 // set stays in it while new events are fetched.
                 activity.headerItems.clear();
                 try {
                     activity.loadCalendarEvents(url_param);
                 } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                     try {
                         // An encoding failure while building the request is reported with the
                         // user id, and a second encoding failure during reporting is only
                         // printed.
                         activity.errorReporter.report(e, activity.userId, "ProductFragment.java", "InternetDailog");

                     } catch (UnsupportedEncodingException e1) {
                         e1.printStackTrace();
                     }
                 }

             } else if (thirdParam.equals("yes")) {
                 try {
                     Log.e("url_param_Searchbran", url_param);
                     activity.loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(url_param, activity.userId, activity.pincode, activity.addressId));
                 } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                 }


             } else if (thirdParam.equals("no")) {

             }
         }
        Runnable ob = new ResetScrollFlagTaskRunnable(rowHandler);
        Handler handler = new Handler();
        handler.postDelayed(ob, 1500);
        adapter.notifyDataSetChanged();

    }
}
