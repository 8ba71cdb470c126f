/*
 * Opens a date picker for the purchase date and writes the choice back to the activity as a
 * zero-padded year-month-day string. The string goes both into purchaseDateView and into
 * gstNumber. ActivateSubmitTouchListener refuses to submit while that view is empty.
 */
package com.almelor.onedios.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseActivity;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final ActivateProductActivit activity;

    public DatePickerClickListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupModelNoInput();
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (counted from 0) and DAY_OF_MONTH, and they
        // seed the dialog with today's date.
        activity.pageIndex = calendar.get(1);
        activity.pageCount = calendar.get(2);
        activity.itemCount = calendar.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String day;
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                    BaseActivity.logDebug("fwewe", day);
                } else {
                    day = String.valueOf(dayOfMonth);
                    BaseActivity.logDebug("qefef", day);
                }
                String mon;
                // The picker's month starts at 0, so 1 is added before padding: month index 2
                // becomes "03", just as day 7 becomes "07".
                if((month+1) < 10){
                    mon = "0"+(month+1);
                    BaseActivity.logDebug("qefeeeeee",mon);
                }else{
                    mon = String.valueOf(month+1);
                    BaseActivity.logDebug("ewfewrf",mon);
                }

                activity.purchaseDateView.setText("" + year + "-" + (mon) + "-" + day);
                activity.gstNumber = activity.purchaseDateView.getText().toString();
            }
        }, activity.pageIndex, activity.pageCount, activity.itemCount);

        // Capping the maximum at the current time keeps future dates out of the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
