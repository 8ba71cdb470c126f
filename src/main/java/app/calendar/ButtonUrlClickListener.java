/*
 * Handles a tap on an event row's action button. When the activity's click guard is zero, it
 * raises the guard and reads the row's buttonUrl from the data binder's item list. It then asks
 * the activity to load the next step, built from that URL with the user id, pincode and address
 * id. Every tap, guarded or not, then posts a ResetScrollFlagRunnable for the binder two seconds
 * later.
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
import calendarreminder.ui.ResetScrollFlagRunnable;

public final class ButtonUrlClickListener implements View.OnClickListener {
    public final app.calendar.EventAdapter mAdapter;
    public final int mPosition;

    public ButtonUrlClickListener(EventAdapter adapter, int position) {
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
        // Only a zero guard lets the action run, and the increment makes later taps skip it until
        // the guard is zero again.
        if (activity.clickGuard == 0) {
            activity.clickGuard++;
            String buttonUrl = ((CartItem) dataBinder.items.get(position)).buttonUrl;
            Log.e("Button_url", buttonUrl);
            // The literal text "null" marks a row without a target; buttonUrl itself must be
            // non-null or equals throws.
            if (!buttonUrl.equals("null")) {
                try {
                    activity.loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(buttonUrl, activity.userId, activity.pincode, activity.addressId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        Runnable ob = new ResetScrollFlagRunnable(
                dataBinder);
        Handler handler = new Handler();
        handler.postDelayed(ob, 2000);
    }
}
