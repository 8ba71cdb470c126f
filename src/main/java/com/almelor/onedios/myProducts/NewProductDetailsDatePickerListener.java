/*
 * Lets the user pick a purchase date in MyProductDetails_New_Activity, but only while orderStatus
 * is exactly "Pending". The picker opens on today's date and cannot move past the current moment.
 * When a date is chosen, it is written to purchaseDateView as year-month-day with a two-digit
 * month and day. The same text, with 00:00:00 appended, is stored in purchaseDate, and then
 * updateOrderInfo is called to send the change.
 */
package com.almelor.onedios.myProducts;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseActivity;

import util.NumberFormatter;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public final class NewProductDetailsDatePickerListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public NewProductDetailsDatePickerListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        // The check is case-sensitive and orderStatus must not be null. For any other status the
        // tap does nothing.
        if (myProductDetails_New_Activity.orderStatus.equals("Pending")) {
            myProductDetails_New_Activity.hideKeyboardQuietly(myProductDetails_New_Activity, myProductDetails_New_Activity.purchaseDateView);
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. Storing them
            // in the picker fields makes the dialog start on today.
            myProductDetails_New_Activity.pickerYear = calendar.get(1);
            myProductDetails_New_Activity.pickerMonth = calendar.get(2);
            myProductDetails_New_Activity.pickerDay = calendar.get(5);
            DatePickerDialog datePickerDialog = new DatePickerDialog(myProductDetails_New_Activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String day;
                    String monthText;
                    // Days below 10 are padded by passing "0" and the day to
                    // NumberFormatter.concat. Days from 10 to 31 are converted unchanged.
                    if (dayOfMonth < 10) {
                        String padded = NumberFormatter.concat("0", dayOfMonth);
                        BaseActivity.logDebug("fwewe", padded);
                        day = padded;
                    } else {
                        String valueOf = String.valueOf(dayOfMonth);
                        BaseActivity.logDebug("qefef", dayOfMonth + "");
                        day = valueOf;
                    }
                    // month is zero-based, so pad the displayed month number
                    if (month + 1 < 10) {
                        // Month index 0 gives "01" and index 8 gives "09". Indexes 9 to 11 go to
                        // the else branch, so index 10 gives "11".
                        monthText = "0" + (month + 1);
                        BaseActivity.logDebug("qefeeeeee", monthText);
                    } else {
                        monthText = String.valueOf(month + 1);
                        BaseActivity.logDebug("ewfewrf", (month + 1) + "");
                    }
                    NewProductDetailsDatePickerListener.this.activity.purchaseDateView.setText(year + "-" + monthText + "-" + day);
                    MyProductDetails_New_Activity detailsActivity = NewProductDetailsDatePickerListener.this.activity;
                    // purchaseDate is taken back from the view, not rebuilt, so it matches the
                    // displayed text exactly before the time text is added.
                    detailsActivity.purchaseDate = detailsActivity.purchaseDateView.getText().toString();
                    // 00:00:00 follows the day digits directly, with no separator in between.
                    NewProductDetailsDatePickerListener.this.activity.purchaseDate = new StringBuilder().append(NewProductDetailsDatePickerListener.this.activity.purchaseDate).append("00:00:00").toString();
                    Log.d("strDate0", NewProductDetailsDatePickerListener.this.activity.purchaseDate);
                    try {
                        // The update runs only after both the view and purchaseDate hold the new
                        // date.
                        NewProductDetailsDatePickerListener.this.activity.updateOrderInfo();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }, myProductDetails_New_Activity.pickerYear, myProductDetails_New_Activity.pickerMonth, myProductDetails_New_Activity.pickerDay);
            // Limits the picker to the current time, so no future purchase date can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }
}
