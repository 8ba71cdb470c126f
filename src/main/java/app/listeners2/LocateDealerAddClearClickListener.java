/*
 * Click handler on the add-dealer screen that clears the chosen brand, both the brandName field
 * and the text in brandNameTv, and then runs validatePincode with the brand already cleared.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

/**
 * Clears the selected brand and revalidates the pin code.
 */
public final class LocateDealerAddClearClickListener implements View.OnClickListener {
    public final LocateDealerActivityAdd activity;

    public LocateDealerAddClearClickListener(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brandName = null;
        activity.brandNameTv.setText(null);
        activity.validatePincode();
    }
}
