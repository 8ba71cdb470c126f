/*
 * Clears the dealer choice on purchase_info_Ac. locationId is reset together with the dealer name
 * text, so no id stays behind for a dealer no longer shown. The clear and close icons are then
 * switched according to the text just set.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

public final class PurchaseInfoClearClickListener implements View.OnClickListener {
    public final purchase_info_Ac activity;

    @Override
    public void onClick(View view) {
        purchase_info_Ac activity = this.activity;
        activity.locationId = "";
        activity.dealerNameText.setText("");
        if (activity.dealerNameText.getText().equals("")) {
            activity.clearDealerIcon.setVisibility(View.VISIBLE);
            activity.closeDealerIcon.setVisibility(View.GONE);
        } else {
            activity.clearDealerIcon.setVisibility(View.GONE);
            activity.closeDealerIcon.setVisibility(View.VISIBLE);
        }
    }

    public PurchaseInfoClearClickListener(purchase_info_Ac activity) {
        this.activity = activity;
    }
}
