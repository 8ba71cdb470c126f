package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

/**
 * Second listener for PurchaseInfoRequest2, so that path also dismisses the activity.
 */
public final class DismissListener implements i1.p_2.a_2 {
    @Override
    public final void a() {
        activity.dismiss();
    }

    public final purchase_info_Ac activity;

    public DismissListener(purchase_info_Ac purchase_info_Ac) {
        activity = purchase_info_Ac;
    }
}
