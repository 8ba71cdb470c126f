package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

/**
 * Scrolls the calendar one month with the view's scrollLeft (the library code the shrinker had inlined
 * here), which redraws it.
 */
public final class PurchaseInfoNextMonthListener implements View.OnClickListener {
    public final purchase_info_Ac purchaseInfo;

    public PurchaseInfoNextMonthListener(purchase_info_Ac activity) {
        this.purchaseInfo = activity;
    }

    @Override
    public void onClick(View v) {
        // The calendar's own scroll: monthsScrolledSoFar goes up by one and, when the calendar
        // selects the first day on scroll, the first day of the month before is selected.
        purchaseInfo.calendarView.scrollLeft();
    }
}
