/*
 * Lets the user pick a purchase date for the product in MyProductDetailsFragment, but only while
 * the fragment's status is exactly "Pending". The picker opens on today's date and cannot move
 * past the current moment. When a date is chosen, it is written to purchaseDateText as
 * year-month-day with a two-digit month and day. The same text, with 00:00:00 appended, is stored
 * in purchaseDate, and then updateOrderInfo is called to send the change.
 */
package com.almelor.onedios.fragments;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseFragment;

import util.NumberFormatter;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public final class FragmentDatePickerListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public FragmentDatePickerListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        // The comparison is case-sensitive and status must not be null. For any other status the
        // tap does nothing.
        if (myProductDetailsFragment.status.equals("Pending")) {
            myProductDetailsFragment.hideKeyboardQuietly(myProductDetailsFragment.getActivity(), myProductDetailsFragment.purchaseDateText);
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so these
            // three values make the dialog open on today.
            myProductDetailsFragment.year = calendar.get(1);
            myProductDetailsFragment.month = calendar.get(2);
            myProductDetailsFragment.day = calendar.get(5);
            DatePickerDialog datePickerDialog = new DatePickerDialog(myProductDetailsFragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String day;
                    String monthText;
                    // Days below 10 are passed with "0" to NumberFormatter.concat for padding.
                    // Days from 10 to 31 are used unchanged.
                    if (dayOfMonth < 10) {
                        String padded = NumberFormatter.concat("0", dayOfMonth);
                        BaseFragment.logDebug("fwewe", padded);
                        day = padded;
                    } else {
                        String valueOf = String.valueOf(dayOfMonth);
                        BaseFragment.logDebug("qefef", dayOfMonth + "");
                        day = valueOf;
                    }
                    // month is zero-based, so pad the displayed month number
                    if (month + 1 < 10) {
                        // Month index 2 gives "03", and index 8 gives "09". Indexes 9 to 11 take
                        // the else branch, so index 11 gives "12".
                        monthText = "0" + (month + 1);
                        BaseFragment.logDebug("qefeeeeee", monthText);
                    } else {
                        monthText = String.valueOf(month + 1);
                        BaseFragment.logDebug("ewfewrf", (month + 1) + "");
                    }
                    FragmentDatePickerListener.this.fragment.purchaseDateText.setText(year + "-" + monthText + "-" + day);
                    MyProductDetailsFragment detailsFragment = FragmentDatePickerListener.this.fragment;
                    // purchaseDate is read back from the view instead of being rebuilt, so it
                    // holds exactly the text the user sees before the time text is added.
                    detailsFragment.purchaseDate = detailsFragment.purchaseDateText.getText().toString();
                    // 00:00:00 is appended directly after the day digits, with no separator in
                    // between.
                    FragmentDatePickerListener.this.fragment.purchaseDate = new StringBuilder().append(FragmentDatePickerListener.this.fragment.purchaseDate).append("00:00:00").toString();
                    Log.d("strDate0", FragmentDatePickerListener.this.fragment.purchaseDate);
                    try {
                        // The update is called last, after both the visible text and purchaseDate
                        // hold the new date.
                        FragmentDatePickerListener.this.fragment.updateOrderInfo();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }, myProductDetailsFragment.year, myProductDetailsFragment.month, myProductDetailsFragment.day);
            // Caps the selectable range at the current time, so no future purchase date can be
            // chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }
}
