/*
 * Lets the user pick a purchase date in MyProductDetailsActivity, but only while orderStatus is
 * exactly "Pending". The picker opens on today's date and cannot move past the current moment.
 * When a date is chosen, it is written to purchaseDateText as year-month-day with a two-digit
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

public final class ProductDetailsDatePickerListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public ProductDetailsDatePickerListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        // The check is case-sensitive and orderStatus must not be null. For any other status the
        // click is ignored.
        if (myProductDetailsActivity.orderStatus.equals("Pending")) {
            myProductDetailsActivity.hideKeyboardQuietly(myProductDetailsActivity, myProductDetailsActivity.purchaseDateText);
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
            // picker fields start on today's date.
            myProductDetailsActivity.pickerYear = calendar.get(1);
            myProductDetailsActivity.pickerMonth = calendar.get(2);
            myProductDetailsActivity.pickerDay = calendar.get(5);
            DatePickerDialog datePickerDialog = new DatePickerDialog(myProductDetailsActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String day;
                    String monthText;
                    // Days below 10 are padded by passing "0" and the day to
                    // NumberFormatter.concat. Days from 10 to 31 stay as they are.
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
                        // Month index 3 gives "04". Indexes 9 to 11 take the else branch, so index
                        // 9 gives "10".
                        monthText = "0" + (month + 1);
                        BaseActivity.logDebug("qefeeeeee", monthText);
                    } else {
                        monthText = String.valueOf(month + 1);
                        BaseActivity.logDebug("ewfewrf", (month + 1) + "");
                    }
                    ProductDetailsDatePickerListener.this.activity.purchaseDateText.setText(year + "-" + monthText + "-" + day);
                    MyProductDetailsActivity detailsActivity = ProductDetailsDatePickerListener.this.activity;
                    // purchaseDate is read from the view instead of being rebuilt, so it equals
                    // the displayed text before the time text is added.
                    detailsActivity.purchaseDate = detailsActivity.purchaseDateText.getText().toString();
                    // 00:00:00 is attached right after the day digits, with no separator.
                    ProductDetailsDatePickerListener.this.activity.purchaseDate = new StringBuilder().append(ProductDetailsDatePickerListener.this.activity.purchaseDate).append("00:00:00").toString();
                    Log.d("strDate0", ProductDetailsDatePickerListener.this.activity.purchaseDate);
                    try {
                        // Called last, once both the text view and purchaseDate hold the new date.
                        ProductDetailsDatePickerListener.this.activity.updateOrderInfo();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }, myProductDetailsActivity.pickerYear, myProductDetailsActivity.pickerMonth, myProductDetailsActivity.pickerDay);
            // Limits the selectable range to the current time, so no future purchase date can be
            // chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }
}
