/*
 * Resets the dealer search on the locate-dealer screen. The pincode field is emptied and made
 * editable and focusable again, the brand name is cleared and the dealer results list is hidden.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerClearClickListener implements View.OnClickListener {
   public final LocateDealerActivityAdd activity;

   public LocateDealerClearClickListener(LocateDealerActivityAdd activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      LocateDealerActivityAdd activity = this.activity;
      activity.pincodeEt.getText().clear();
      activity.pincodeEt.setClickable(true);
      activity.pincodeEt.setFocusable(true);
      activity.pincodeEt.setEnabled(true);
      activity.pincodeEt.setCursorVisible(true);
      activity.pincodeEt.setFocusableInTouchMode(true);
      activity.brandNameTv.setText(null);
      activity.dealerlocationRv.setVisibility(View.GONE);
   }
}
