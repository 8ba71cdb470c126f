/*
 * Copies every edit of the pincode field into activity.subtitle and activity.pincode, then
 * validates the text. A check runs only when the field is empty or the edit starts at index 5. It
 * shows a short toast for an empty or too-short pincode.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;

import app.base.BaseActivity;

public final class CurrentLocationPincodeWatcher implements TextWatcher {
   public final CurrentLocationWithPincode_Activity activity;

   public CurrentLocationPincodeWatcher(CurrentLocationWithPincode_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      String value = text.toString();
      CurrentLocationWithPincode_Activity activity = this.activity;
      activity.subtitle = value;
      BaseActivity.logDebug("startstart", String.valueOf(start));
      BaseActivity.logDebug("countcount", String.valueOf(count));
      BaseActivity.logDebug("startstart", String.valueOf(start));
      activity.pincode = activity.subtitle;
      // With "56001" typed, adding a sixth digit has start 5 and length 6, so it returns silently.
      // Deleting that digit has start 5 and length 5, so it shows "Invalid pincode".
      if (start == 5 || activity.pincode.length() == 0) {
         String msg;
         if (activity.pincode.length() == 0) {
            msg = "Please enter pincode";
         } else {
            // Six or more characters pass without a toast.
            if (activity.subtitle.length() >= 6) {
               return;
            }
            msg = "Invalid pincode";
         }
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }
}
