/*
 * Handles a tap on one appointment-date row: sets mode to 1 on the hosting date-and-time screen
 * and writes the chosen day string into its appointDate field. It then marks the row selected and
 * refreshes the whole list so the highlight moves.
 */
package o2;

import android.view.View;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;

import java.util.ArrayList;

import app.consumer.request.ConsumerReqSelectTimeListener;

import app.base.BaseActivity;

import p2.AppointmentDate;

public final class DateClickListener implements View.OnClickListener {
    public final AppointmentDateAdapter adapter;
    public final int position;

    public DateClickListener(AppointmentDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppointmentDateAdapter.DateSelectListener listener = adapter.listener;
        ArrayList<AppointmentDate> dateList = adapter.dates;
        int position = this.position;
        AppointmentDate selectedDate = dateList.get(position);

        // The adapter's listener must really be a ConsumerReqSelectTimeListener, or this cast
        // throws ClassCastException.
        ConsumerReqSelectDateAndTime activity = ((ConsumerReqSelectTimeListener) listener).Activity;
        activity.mode = 1;
        activity.appointDate = selectedDate.appointmentDay;
        BaseActivity.logDebug("datedate", activity.appointDate);

        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
