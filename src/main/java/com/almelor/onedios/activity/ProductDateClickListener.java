/*
 * Lets the user pick a purchase date while the screen's status is "Pending", storing it both in
 * the date field and in purchaseDate. A click hides the keyboard, copies today's year, month and
 * day into the screen's fields, and opens a date picker seeded with them and capped at the current
 * time. The picker's callback zero-pads day and month and writes year-month-day to the field. It
 * then reads that text back and appends "00:00:00" to form purchaseDate. For any other status the
 * click does nothing.
 */
package com.almelor.onedios.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseActivity;
import util.NumberFormatter;

import java.util.Calendar;

// ============================================================================
// Click listener for the date field.
// Only active while the status is "Pending". Opens a DatePickerDialog seeded
// with today's date (no future dates allowed) and writes the chosen date,
// with zero-padded month and day, to dateText.
// ============================================================================
public final class ProductDateClickListener implements View.OnClickListener {

    // The screen this listener acts on.
    public final ProductInformationsView informationsView;

    public ProductDateClickListener(ProductInformationsView informationsView) {
        this.informationsView = informationsView;
    }

    @Override
    public void onClick(View view) {
        ProductInformationsView outer = this.informationsView;
        // The comparison is case-sensitive and exact; any other status leaves the date untouched.
        if (outer.status.equals("Pending")) {
            // The keyboard is closed first so it does not stay over the dialog.
            outer.hideKeyboardQuietly(outer, outer.purchaseDateView);
            // Open a DatePicker dialog seeded with the current date
            Calendar calendar = Calendar.getInstance();
            // These screen fields hold the seed date and are set to today on every click, so the
            // picker never reopens on a previously chosen date.
            outer.year = calendar.get(Calendar.YEAR);
            outer.month = calendar.get(Calendar.MONTH);
            outer.day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this.informationsView, new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    String dayOfMonth;
                    String dayOffYear;
                    String monthOfYear;
                    // Example: day 7 becomes "07" through NumberFormatter.join with "0", while day
                    // 15 stays "15".
                    if (day < 10) {
                        dayOfMonth = NumberFormatter.join("0", day);
                        dayOffYear = "fwewe";
                    } else {
                        dayOfMonth = String.valueOf(day);
                        dayOffYear = "qefef";
                    }
                    BaseActivity.logDebug(dayOffYear, dayOfMonth);
                    // month is zero-based
                    if (month + 1 < 10) {
                        // Example: month 2 gives "03", and month 11 gives "12" through the else
                        // branch.
                        monthOfYear = "0" + (month + 1);
                        dayOffYear = "qefeeeeee";
                    } else {
                        monthOfYear = String.valueOf(month + 1);
                        dayOffYear = "ewfewrf";
                    }
                    BaseActivity.logDebug(dayOffYear, monthOfYear);
                    // Example: year Y, month 2 and day 7 show "Y-03-07".
                    informationsView.purchaseDateView.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    informationsView.purchaseDate = informationsView.purchaseDateView.getText().toString();
                    // purchaseDate is taken from the view text, so it matches what is shown; the
                    // time is appended directly after the day, giving "Y-03-07" followed by
                    // "00:00:00".
                    informationsView.purchaseDate = new StringBuilder().append(informationsView.purchaseDate).append("00:00:00").toString();
                    BaseActivity.logDebug("strDate0", informationsView.purchaseDate);
                }
            }, outer.year, outer.month, outer.day);
            // Capping at the current moment keeps future days from being chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }
}
