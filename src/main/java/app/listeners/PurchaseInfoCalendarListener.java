/*
 * Calendar listener for the purchase info screen. Its day-click and month-scroll callbacks are
 * both empty, so attaching it adds nothing to the CompactCalendarView's own handling of taps and
 * month changes.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.util.Date;

public final class PurchaseInfoCalendarListener implements CompactCalendarView.CompactCalendarViewListener {
    public final purchase_info_Ac purchaseInfo;

    public PurchaseInfoCalendarListener(purchase_info_Ac activity) {
        this.purchaseInfo = activity;
    }

    @Override
    public void onDayClick(Date dateClicked) {
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
    }

}
