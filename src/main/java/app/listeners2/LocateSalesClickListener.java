package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

/**
 * Switches the dealer locator to the Sales type. Restyling goes through styleHeaderButtons instead
 * of updateTabState.
 */
public final class LocateSalesClickListener implements View.OnClickListener {
   public final LocateDealerActivity locateActivity;

   public LocateSalesClickListener(LocateDealerActivity locateActivity) {
      this.locateActivity = locateActivity;
   }

   @Override
   public void onClick(View view) {
      // Hide keyboard before any action
      locateActivity.hideKeyboard(view);

      // Set the typeLabel to "Sales"
      locateActivity.typeLabel = "Sales";

      // Restyle the header buttons, then trigger the pincode validation
      locateActivity.styleHeaderButtons();
      locateActivity.hideKeyboard(view);
      // typeLabel is already "Sales" here, so validation runs for the Sales type.
      locateActivity.validatePincode();
   }
}
