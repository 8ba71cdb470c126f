package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Moves the calendar back one month by changing controller state directly, then redraws.
 */
public final class PurchaseInfoPreviousMonthListener implements View.OnClickListener {
    public final purchase_info_Ac purchaseInfo;

    public PurchaseInfoPreviousMonthListener(purchase_info_Ac activity) {
        this.purchaseInfo = activity;
    }

    @Override
    public void onClick(View v) {
        CompactCalendarView compactCalendarView = purchaseInfo.calendarView;
        com.github.sundeepk.compactcalendarview.b_2 compactCalendarController = compactCalendarView.l;

        int prevMonthOffset = --compactCalendarController.h;
        // The new x offset is the decremented h times k. For example, h -2 with k 1080 gives
        // -2160.
        compactCalendarController.O.x = prevMonthOffset * compactCalendarController.k;

        if (compactCalendarController.D) {
            // This runs only when D is true. The last argument is 1 here and -1 in the next-month
            // listener.
            com.github.sundeepk.compactcalendarview.b_2.f(compactCalendarController.L, compactCalendarController.J.getTime(), 0, 1);
            compactCalendarController.g(compactCalendarController.L.getTime());
        }

        compactCalendarController.d();
        // invalidate() makes the view redraw with the new offset.
        compactCalendarView.invalidate();
    }
}
