package app.listeners2;

import app.callbacks.AreaSelectionListener;
import app.model2.AreaItem;
import com.almelor.onedios.activity.ReturnPaymentActivity;

import java.util.ArrayList;

/**
 * Applies a chosen reason from a list on the return-payment screen. It copies the chosen item's id
 * into the activity, and when the id is non-null it also copies the name, shows it in reasonText
 * and closes the dialog.
 */
public final class ReturnPaymentItemSelectListener implements AreaSelectionListener {
   public final ReturnPaymentActivity returnActivity;
   public final ArrayList items;

   @Override
   public final void onItemSelected(int index) {
      ReturnPaymentActivity activity = this.returnActivity;
      // index must be a valid position in items, and each element is cast to AreaItem. The id is
      // written before the null check, so a null id still replaces the previous reasonId.
      activity.reasonId = ((AreaItem)this.items.get(index)).id;
      activity = this.returnActivity;
      // Example: an item with id null leaves the dialog open and reasonName and reasonText
      // unchanged, while reasonId becomes null.
      if (activity.reasonId != null) {
         activity = this.returnActivity;
         activity.reasonName = ((AreaItem)this.items.get(index)).name;
         activity = this.returnActivity;
         activity.reasonText.setText(activity.reasonName);
         activity = this.returnActivity;
         activity.progressDialog11.dismiss();
      }

   }

   public ReturnPaymentItemSelectListener(ReturnPaymentActivity returnActivity, ArrayList feedStats) {
      this.returnActivity = returnActivity;
      this.items = feedStats;
   }
}
