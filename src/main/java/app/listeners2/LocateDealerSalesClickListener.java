/*
 * Switches the dealer locator to sales mode. It hides the keyboard, sets the activity's type to
 * "Sales", calls applyTheme, and then calls validatePincode, so the pincode check sees the new
 * type.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerSalesClickListener implements View.OnClickListener {
    public final LocateDealerActivityAdd activity;


    public LocateDealerSalesClickListener(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final LocateDealerActivityAdd activity1 = activity;

        activity1.hideKeyboard(v);
        activity1.type = "Sales";
        activity1.applyTheme();
        activity1.hideKeyboard(v);
        activity1.validatePincode();
    }
}
