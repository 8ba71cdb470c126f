/*
 * Opens MyAddresses with the extra "OrderSummary" and waits for a result.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.activity.OrderSummaryActivity;

public final class OrderSummaryAddressClickListener implements View.OnClickListener {
   public final OrderSummaryActivity activity;

   public OrderSummaryAddressClickListener(OrderSummaryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      OrderSummaryActivity activity = this.activity;
      Intent intent = new Intent(activity.getApplicationContext(), MyAddresses.class);
      intent.putExtra("OrderSummary", "OrderSummary");
      // Request code 101 is the value OrderSummaryActivity receives back in onActivityResult when
      // the address screen returns.
      activity.startActivityForResult(intent, 101);
   }
}
