/*
 * Click handler that sends the pincode location screen back through ActivityNavigator.goBack, with
 * no other check or state change.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;

import navigation.ActivityNavigator;

public final class CurrentLocationClickListener implements View.OnClickListener {
   public final CurrentLocationWithPincode_Activity activity;

   public CurrentLocationClickListener(CurrentLocationWithPincode_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ActivityNavigator.goBack(activity);
   }
}
