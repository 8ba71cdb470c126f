/*
 * A Volley retry policy bound to the cart screen. On its first retry request it closes the
 * screen's dialog, shows the slow-internet dialog and rethrows the error, so no further attempt is
 * made.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class CardViewDismissListener3 implements RetryPolicy {
   public final CardViewActivity cardActivity;

   public CardViewDismissListener3(CardViewActivity cardActivity) {
      this.cardActivity = cardActivity;
   }

   /**
    * getCurrentTimeout() and getCurrentRetryCount() both return 50000.
    */
   @Override
   public final int getCurrentTimeout() {
      return 50000;
   }

   @Override
   public final int getCurrentRetryCount() {
      return 50000;
   }

   @Override
   public final void retry(VolleyError error) throws VolleyError {
      // On error the dialog is dismissed, then the error is passed back.
      CardViewActivity activity = this.cardActivity;
      activity.dismiss();
      activity.networkErrorHandler.showSlowInternetDialog();
      throw error;
   }
}
