/*
 * A click handler that closes the return-payment screen's progressDialog11.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.ReturnPaymentActivity;

public final class ReturnPaymentDismissListener implements View.OnClickListener {
   public final ReturnPaymentActivity returnPaymentActivity;

   @Override
   public void onClick(View view) {
      // The dialog field must be set before a click arrives, because this handler uses it
      // directly.
      returnPaymentActivity.progressDialog11.dismiss();
   }

   public ReturnPaymentDismissListener(ReturnPaymentActivity activity) {
      this.returnPaymentActivity = activity;
   }
}
