/*
 * Receives a date picked in the TimelineAdapter and copies its appointmentDay and urlParam into
 * the activity's chosenDate and chosenTime. Each pick replaces the earlier one, and the pair is
 * logged as "day,param".
 */
package app.listeners;

import android.util.Log;

import app.adapters3.TimelineAdapter;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import p2.AppointmentDate;

public final class DateTimeSelectionListener implements TimelineAdapter.TimelineDateListener {
    public final SelectDateAndTimeActivity activity;

    public DateTimeSelectionListener(SelectDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(AppointmentDate date) {
        SelectDateAndTimeActivity act = activity;
        act.chosenDate = date.appointmentDay;
        act.chosenTime = date.urlParam;
        Log.d("TAG", act.chosenDate + "," + act.chosenTime);
    }
}
