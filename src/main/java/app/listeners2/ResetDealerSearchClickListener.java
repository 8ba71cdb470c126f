/*
 * Click handler on the dealer screen that drops the brand filter.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

/** Clears the selected brand, then searches again for the pincode. */
public final class ResetDealerSearchClickListener implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public ResetDealerSearchClickListener(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The brand is cleared before validatePincode, so that call runs with no brand selected.
        activity.selected_Brand = null;
        activity.brandNameLoccDealer.setText(null);
        activity.validatePincode();
    }
}
