package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Keeps the purchase_info_Ac reference for calendar callbacks. This class overrides no method.
 */
public final class PurchaseInfoCalendarListener implements CompactCalendarView.c_2 {
    public final purchase_info_Ac purchaseInfo;

    public PurchaseInfoCalendarListener(purchase_info_Ac activity) {
        this.purchaseInfo = activity;
    }

}
