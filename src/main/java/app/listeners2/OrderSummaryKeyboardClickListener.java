/*
 * Click handler that returns from the order summary screen through ActivityNavigator.goBack, with
 * no check or state change.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.OrderSummaryActivity;

import navigation.ActivityNavigator;

public final class OrderSummaryKeyboardClickListener implements View.OnClickListener {

   public final OrderSummaryActivity activity;

   public OrderSummaryKeyboardClickListener(OrderSummaryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      OrderSummaryActivity activity = this.activity;

      ActivityNavigator.goBack(activity);
   }
}
